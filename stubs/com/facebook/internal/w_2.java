// Stand-in for the Facebook SDK's fetched gatekeepers holder.
package com.facebook.internal;

public final class w_2 {
    public static final w_2 a = new w_2();
}
