// Stand-in for the Facebook SDK's app-event store: events waiting to be flushed, per access token and app id.
package events;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.SessionEventsState;

import java.util.HashMap;

public final class EventCollection {
    private final HashMap<AccessTokenAppIdPair, SessionEventsState> events = new HashMap<>();

    public synchronized SessionEventsState getEvents(AccessTokenAppIdPair key) {
        return events.get(key);
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (SessionEventsState session : events.values()) {
            count += session.events.size();
        }
        return count;
    }
}
