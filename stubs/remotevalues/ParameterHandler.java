// Stand-in for Firebase Remote Config's value lookup (see com/google/firebase/remoteconfig/FirebaseRemoteConfig.java):
// the active values and the defaults the app gave, read as strings.
package remotevalues;

import android.util.Log;

import java.util.Map;
import java.util.regex.Pattern;

public class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    public static String getString(ConfigCache cache, String key) {
        return cache.getContainer().get(key);
    }

    /** Logs that key was read from the active container; nothing is sent. */
    public void recordAccess(Map<String, String> container, String key) {
        Log.d("FirebaseRemoteConfig", "read " + key + " = " + container.get(key));
    }
}
