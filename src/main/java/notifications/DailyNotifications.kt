package notifications

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.veltelix.notification.DailyWorker
import com.veltelix.notification.NotificationConfig
import notification.NotificationConfigStore
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Starts the daily chain at app start: DailyWorker shows one notification and enqueues the next
 * slot itself, so only the first run is enqueued here, for the next configured slot.
 */
object DailyNotifications {

    fun start(context: Context) {
        val json = NotificationConfigStore(context).sharedPreferences.value
            .getString("KEY_NOTIFICATION_CONFIG", null)?.takeIf { it.isNotBlank() } ?: return
        val config = try {
            Gson().fromJson(json, NotificationConfig::class.java)
        } catch (ex: Exception) {
            null
        } ?: return
        val now = Calendar.getInstance()
        val slots = config.notifications.sortedWith(compareBy({ it.hourOfDay }, { it.minOfHour ?: 0 }))
        val hour = now[Calendar.HOUR_OF_DAY]
        val minute = now[Calendar.MINUTE]
        // Same rule as the end of DailyWorker.doWork: the next slot today, else the first tomorrow.
        val next = slots.firstOrNull { it.hourOfDay == hour && (it.minOfHour ?: 0) > minute || it.hourOfDay > hour }
            ?: slots.firstOrNull() ?: return
        val due = Calendar.getInstance()
        due[Calendar.HOUR_OF_DAY] = next.hourOfDay
        due[Calendar.MINUTE] = next.minOfHour ?: 0
        due[Calendar.SECOND] = 0
        if (due.before(now)) {
            due.add(Calendar.HOUR_OF_DAY, 24)
        }
        val request = OneTimeWorkRequestBuilder<DailyWorker>()
            .setInitialDelay(due.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putString("noti_id", next.id).build())
            .addTag("TAG_OUTPUT").build()
        // One chain at a time: a start replaces the chain that an earlier start began.
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("TAG_OUTPUT")
        workManager.enqueue(request)
    }
}
