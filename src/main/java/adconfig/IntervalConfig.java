package adconfig;

/** Interstitial pacing: off after a purchase; seconds between two interstitials (30 when missing). */
public final class IntervalConfig {
    public boolean enabled = true;
    public Integer seconds;
}
