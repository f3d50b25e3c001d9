// Stand-in for the Facebook SDK's conversions-API event types.
package conversions;

public enum EventType {
    MOBILE_APP_INSTALL,
    CUSTOM_APP_EVENTS
}
