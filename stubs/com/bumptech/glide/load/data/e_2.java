// Stand-in for Glide's data fetcher under its renamed name.
package com.bumptech.glide.load.data;

public interface e_2 {
}
