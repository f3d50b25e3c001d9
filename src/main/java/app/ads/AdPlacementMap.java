package app.ads;

import java.util.HashMap;

/** Ads kept per placement key outside the interstitial pool. */
public final class AdPlacementMap {
    public final HashMap<String, Object> entries = new HashMap<>();
}
