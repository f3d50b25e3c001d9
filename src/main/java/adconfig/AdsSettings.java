package adconfig;

/** General switches of the ads config. */
public final class AdsSettings {
    public boolean preloadBanner;
}
