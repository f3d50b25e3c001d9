// Stand-in for the Facebook SDK's events of one session, waiting to be flushed.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class SessionEventsState {
    public final List<AppEvent> events = new ArrayList<>();

    public synchronized void a(AppEvent event) {
        events.add(event);
    }
}
