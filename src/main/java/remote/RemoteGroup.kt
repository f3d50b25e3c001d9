package remote

import android.app.Activity
import adconfig.ConfigStore
import app.media.CodecDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The ads part of the remote config: the units and the placements keys hold ads-config JSON. apply reads both
 * (remote values, else the defaults from assets), stores the config and tells the listener, once.
 */
class RemoteGroup(
    val holder: Any?,
    val unitsKey: String,
    val placementsKey: String,
    val store: ConfigStore,
    val activity: Activity,
    val listener: () -> Unit,
    val kind: Int,
) {
    private var applied = false

    fun apply(remoteConfig: FirebaseRemoteConfig) {
        if (applied) return
        applied = true
        val units = CodecDispatcher.parseConfig(remoteConfig.getString(unitsKey))
        val config = CodecDispatcher.parseConfig(remoteConfig.getString(placementsKey)) ?: units
        if (config != null) {
            if (units != null && config !== units) config.units = units.units
            store.adsConfig = config
        }
        listener()
    }
}
