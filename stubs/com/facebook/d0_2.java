// Stand-in for the Facebook SDK's Graph request batch callback.
package com.facebook;

public interface d0_2 {
}
