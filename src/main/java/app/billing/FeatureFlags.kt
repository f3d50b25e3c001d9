package app.billing

import adconfig.ConfigStore

/**
 * The ads module's state: the ads config store once the start-up has made it, and whether the ads
 * were started and still wait for the activity's restart step.
 */
class FeatureFlags {
    @JvmField
    var config: ConfigStore? = null
    @JvmField
    var isInitialized = false
}
