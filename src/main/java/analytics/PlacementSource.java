package analytics;

/**
 * The paywall design reported as PLACEMENT.
 */
public enum PlacementSource {
    DEFAULT("iap_01");

    public final String value;

    PlacementSource(String value) {
        this.value = value;
    }
}
