// Stand-in for the Facebook SDK's Graph request callback.
package com.facebook;

public interface w_2 {
    void a(GraphResponse response);
}
