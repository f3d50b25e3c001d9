// Stand-in for the Facebook SDK's app-event store: events waiting to be flushed, per access token and app id.
package events;

import com.facebook.appevents.b_2;
import com.facebook.appevents.t_2;

import java.util.HashMap;

public final class EventCollection {
    private final HashMap<b_2, t_2> events = new HashMap<>();

    public synchronized t_2 getEvents(b_2 key) {
        return events.get(key);
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (t_2 session : events.values()) {
            count += session.events.size();
        }
        return count;
    }
}
