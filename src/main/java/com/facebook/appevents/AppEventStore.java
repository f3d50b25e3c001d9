package com.facebook.appevents;

/**
 * Where the Facebook SDK writes a session's unsent app events for a later flush.
 */
public final class AppEventStore {
    private AppEventStore() {
    }

    // Nothing is sent from here, so the events are dropped with a Logcat line.
    public static void persistEvents(AccessTokenAppIdPair accessTokenAppId, SessionEventsState appEvents) {
        android.util.Log.i("FacebookAppEvents", appEvents.events.size() + " events of " + accessTokenAppId.applicationId + " dropped");
    }
}
