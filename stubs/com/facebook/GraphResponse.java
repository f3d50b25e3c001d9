// Stand-in for the Facebook SDK's Graph response: c is the error, null on success.
package com.facebook;

public final class GraphResponse {
    public final Object c;

    public GraphResponse(Object error) {
        this.c = error;
    }
}
