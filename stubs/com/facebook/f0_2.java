// Stand-in for the Facebook SDK's Graph response: c is the error, null on success.
package com.facebook;

public final class f0_2 {
    public final Object c;

    public f0_2(Object error) {
        this.c = error;
    }
}
