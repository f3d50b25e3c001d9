/*
 * Maps a kind number to a newly built ads part, each given the stored context: 0 gives the
 * interstitials, 1 the banner cache, 2 the placement map, 4 the reward loader and 5 the rewarded
 * loader. Each invoke builds a new object.
 */
package app.ads;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Builds AdManager's lazily created parts; kind picks which. */
public final class ContextLazyFactory implements Function0<Object> {
    public final Context context;
    public final int kind;

    public ContextLazyFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any other kind number also falls to the default and gives null.
        switch (kind) {
            case 0:
                return new InterstitialAds(context);
            case 1:
                return new BannerViewCache(context);
            case 2:
                return new AdPlacementMap();
            case 4:
                return new RewardAdLoader(context);
            case 5:
                return new RewardedLoader(context);
            default:
                // The analytics (3) and settings (6) lazies are never read.
                return null;
        }
    }
}
