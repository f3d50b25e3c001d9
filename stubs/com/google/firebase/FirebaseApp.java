// Stand-in for Firebase's app handle: only its name, one instance per name. No Firebase project is
// reached by the stand-ins that take it (auth, remote config).
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        if (app == null) {
            app = new FirebaseApp(name);
            apps.put(name, app);
        }
        return app;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public String getName() {
        return name;
    }
}
