// Stand-in for Firebase Remote Config. No server is reached: setDefaultsAsync keeps the defaults the
// app gives, fetchAndActivate completes with no new values (active values stay as they are), and
// getString returns the active value, else the default, else "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import remoteconfig.RemoteConfigClient;
import remotevalues.ParameterHandler;

public class FirebaseRemoteConfig extends RemoteConfigClient {
    private static FirebaseRemoteConfig instance;

    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> container = handler.defaultsCache.getContainer();
        container.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            container.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches nothing, so nothing new is activated: the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = ParameterHandler.getString(handler.activeCache, key);
        if (value == null) {
            value = ParameterHandler.getString(handler.defaultsCache, key);
        }
        return value == null ? "" : value;
    }
}
