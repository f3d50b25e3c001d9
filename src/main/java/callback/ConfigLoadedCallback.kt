package callback

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteSettings
import remote.RemoteGroup

/** Runs when the remote config was fetched and activated: the ads config group reads its keys. */
class ConfigLoadedCallback(val settings: RemoteSettings, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (settings.config as RemoteGroup).apply(FirebaseRemoteConfig.getInstance())
    }
}
