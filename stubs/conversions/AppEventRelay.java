// Stand-in for the Facebook SDK's conversions-API relay.
package conversions;

public final class AppEventRelay {
    public static final AppEventRelay INSTANCE = new AppEventRelay();
}
