// Stand-in for the Facebook SDK's fetched app settings holder.
package com.facebook.internal;

public final class s_2 {
    public static final s_2 a = new s_2();
}
