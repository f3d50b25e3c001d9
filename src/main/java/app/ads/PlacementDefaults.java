package app.ads;

import adconfig.PlacementConfig;

/** The placement an unknown key stands for: disabled, so no ad is shown. */
public final class PlacementDefaults {
    public static final PlacementConfig FALLBACK = new PlacementConfig();

    private PlacementDefaults() {
    }
}
