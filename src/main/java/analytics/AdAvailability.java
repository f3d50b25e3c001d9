package analytics;

/**
 * The ad setting the paywall reports as BASELINE.
 */
public enum AdAvailability {
    BASELINE("baseline");

    public final String value;

    AdAvailability(String value) {
        this.value = value;
    }
}
