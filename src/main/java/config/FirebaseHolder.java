package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the shared Firebase Remote Config client, the one the splash sets defaults on and fetches.
 */
public final class FirebaseHolder {
    public final Lazy<FirebaseRemoteConfig> remoteConfig = LazyKt.lazy(FirebaseRemoteConfig::getInstance);
}
