// Stand-in for the Facebook SDK's app-event queue: a flush would upload to Facebook, so here it only
// drops the scheduled flush.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import events.EventCollection;

public final class AppEventQueue {
    public static final EventCollection a = new EventCollection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture<?> c;
    public static final Runnable d = () -> d(FlushReason.EXPLICIT);

    private AppEventQueue() {
    }

    public static void d(FlushReason reason) {
        c = null;
    }
}
