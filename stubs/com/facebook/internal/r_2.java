// Stand-in for the Facebook SDK's feature check: the callback of one feature.
package com.facebook.internal;

import com.applovin.exoplayer2.d.z_2;

public final class r_2 {
    public final z_2 callback;
    public final FeatureManager.Feature feature;

    public r_2(z_2 callback, FeatureManager.Feature feature) {
        this.callback = callback;
        this.feature = feature;
    }
}
