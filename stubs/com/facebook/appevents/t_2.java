// Stand-in for the Facebook SDK's events of one session, waiting to be flushed.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class t_2 {
    public final List<e_2> events = new ArrayList<>();

    public synchronized void a(e_2 event) {
        events.add(event);
    }
}
