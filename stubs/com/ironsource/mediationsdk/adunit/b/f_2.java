// Stand-in for IronSource LevelPlay's ad size.
package com.ironsource.mediationsdk.adunit.b;

public final class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
