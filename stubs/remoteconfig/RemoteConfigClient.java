// Stand-in for Firebase Remote Config under the name the app's apply code casts to (see
// com/google/firebase/remoteconfig/FirebaseRemoteConfig.java, which is this class).
package remoteconfig;

import remotevalues.ParameterHandler;

public class RemoteConfigClient {
    public final ParameterHandler handler = new ParameterHandler();
}
