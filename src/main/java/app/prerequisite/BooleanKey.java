package app.prerequisite;

/**
 * A stored setting: its name in the preferences and the value read while nothing is stored.
 */
public final class BooleanKey {
    public String key;
    public Object defaultValue;
}
