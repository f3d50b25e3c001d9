package notification

import android.content.Context
import android.content.SharedPreferences
import app.ads.LazyProvider

/**
 * Preferences of the daily notifications ("PREF_NOTIFICATION_CONFIG"); DailyWorker reads its JSON
 * config under KEY_NOTIFICATION_CONFIG.
 */
class NotificationConfigStore(@JvmField val context: Context) {

    val sharedPreferences: Lazy<SharedPreferences> = lazy { LazyProvider(this, 8).invoke() as SharedPreferences }
}
