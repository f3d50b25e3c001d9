// Stand-in for the Facebook SDK's app-events logger: events are kept on this machine.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static final l_2 c = new l_2();
    public final List<AppEvent> logged = new ArrayList<>();

    public AppEventsLogger.FlushBehavior B() {
        return AppEventsLogger.FlushBehavior.AUTO;
    }

    public void f(String eventName, Bundle parameters) {
        logged.add(new AppEvent(eventName, parameters));
    }
}
