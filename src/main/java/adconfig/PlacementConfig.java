package adconfig;

/** One placement (full_swap, native_edit, banner_splash, splash, ...) of the ads config. */
public final class PlacementConfig {
    public boolean enabled;
    /** Key of the unit list in AdsConfig.units. */
    public String unitKey;
    /** Unit key whose readiness lets a backup ad stand in for this placement. */
    public String availabilityKey;
    public boolean directShow;
    public int delaySeconds;
    public Boolean forceShow;
    public FallbackConfig fallback;
    public String fallbackTemplate;
}
