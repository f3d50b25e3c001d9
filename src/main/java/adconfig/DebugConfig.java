package adconfig;

/** Build switches read by the ads and analytics: Google's test units, test mode, the AppMetrica key. */
public final class DebugConfig {
    public boolean useTestAds;
    public boolean testMode;
    public String appMetricaKey;
}
