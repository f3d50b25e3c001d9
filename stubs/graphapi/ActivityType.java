// Stand-in for the Facebook SDK's Graph activity types.
package graphapi;

public enum ActivityType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
