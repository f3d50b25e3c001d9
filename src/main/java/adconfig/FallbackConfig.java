package adconfig;

/** What a native placement falls back to: the template its view uses. */
public final class FallbackConfig {
    public String template;
}
