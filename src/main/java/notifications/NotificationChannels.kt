package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The channel daily notifications are posted to.
 */
object NotificationChannels {

    const val COMMON = "common"

    fun find(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(COMMON)
}
