// Stand-in for the Facebook SDK's app event.
package com.facebook.appevents;

import android.os.Bundle;

public final class e_2 {
    public final String name;
    public final Bundle parameters;

    public e_2(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
