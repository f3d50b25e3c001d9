package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Reads the app's remote values. The Firebase client behind holder is made on first use.
 */
public final class Repo {
    public final Lazy<FirebaseHolder> holder = LazyKt.lazy(FirebaseHolder::new);

    /** The active value of key, else the default the app set, else "". */
    public String getString(String key) {
        return ((FirebaseRemoteConfig) holder.getValue().remoteConfig.getValue()).getString(key);
    }
}
