// Stand-in for Firebase Remote Config's value cache (see com/google/firebase/remoteconfig/FirebaseRemoteConfig.java):
// one container of key -> string values.
package remotevalues;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    private final Map<String, String> container = new HashMap<>();

    public Map<String, String> getContainer() {
        return container;
    }
}
