/*
 * Shows one configured notification and then schedules itself for the next one. doWork parses a
 * NotificationConfig stored as JSON in shared preferences and finds the entry named by the noti_id
 * input. It logs two events, optionally loads a thumbnail, and builds a notification whose tap
 * opens the app's launch activity with the entry's extras. It then sorts all entries by time,
 * takes the first one after now or wraps to the earliest, and enqueues a new one-time DailyWorker
 * with that id and the same small icon id. A missing or unparsable config or an unknown id ends
 * the run without rescheduling.
 */
package com.veltelix.notification

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.evvemex.ai.swap.magic.photo.edit.R
import image.SoftwareBitmap
import com.google.gson.Gson
import android.app.NotificationChannel
import kotlinx.coroutines.delay
import notifications.NotificationChannels
import notification.NotificationConfigStore
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.ui.ScreenHelpers

class DailyWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    private val preferences = NotificationConfigStore(applicationContext)

    override suspend fun doWork(): Result {
        // Blank JSON or a parse failure gives null, and the run then returns success without
        // showing or enqueuing anything.
        val config = preferences.sharedPreferences.value.getString("KEY_NOTIFICATION_CONFIG", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson(it, NotificationConfig::class.java)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            } ?: return Result.success()

        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val id = inputData.getString("noti_id")
        // A missing or non-Int value becomes -1, which later picks R.drawable.ic_new_notification.
        val iconSmall = (inputData.keyValueMap["small_icon_id"] as? Int)
            ?: -1

        // An unknown id returns success, but no next run is scheduled.
        val notification = config.notifications.find { it.id == id }
            ?: return Result.success()
        ScreenHelpers.logEvent(
            applicationContext, "on_notification_showed", mapOf(
                "notification_time" to hour.toString()
            )
        )
        ScreenHelpers.logEvent(
            applicationContext, "noti_send", mapOf(
                "id" to notification.id
            )
        )
        val thumbnail =
            notification.extra?.get("thumb_url")?.takeIf { it.isNotBlank() }?.let {
                try {
                    // submit().get() blocks until Glide finishes loading, and any failure leaves
                    // thumbnail null.
                    Glide.with(applicationContext).asDrawable().load(it).submit().get()!!.toBitmap()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            }
        val packageName = applicationContext.packageName
        val packageManager = applicationContext.packageManager
        // Without a launch intent the run fails, and nothing is shown or rescheduled.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            ?: return Result.failure()
        launchIntent.action = Intent.ACTION_VIEW
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The entry's extras go in first, so the three fixed keys below overwrite any extra with
        // the same name.
        notification.extra?.forEach { (key, value) -> launchIntent.putExtra(key, value) }
        launchIntent.putExtra("notification_time", hour.toString())
        launchIntent.putExtra("id", notification.id)
        launchIntent.putExtra("tracking", config.enableTracking)
        val title = notification.title
        val message = notification.message
        // The notification id (or, for an id that is not a number, its hash) is also the request
        // code, so each notification keeps its own PendingIntent, and FLAG_UPDATE_CURRENT
        // refreshes its extras.
        val requestCode = notification.id.toIntOrNull() ?: notification.id.hashCode()
        val showThumbnail = notification.showThumbnail
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
            // Create the channel only when it does not exist yet
            if (manager?.let { NotificationChannels.find(it) } == null) {
                // The id common must match the channel passed to the builder below.
                val channel = NotificationChannel("common", "common", NotificationManager.IMPORTANCE_HIGH)
                manager?.createNotificationChannel(channel)
            }
        }
        val contentIntent = PendingIntent.getActivity(
            applicationContext, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // With showThumbnail off there is no picture. Otherwise the loaded thumbnail is used, or
        // else the launcher foreground mipmap found by name; getIdentifier returns 0 for a missing
        // resource, which leaves picture null.
        val picture = if (showThumbnail) {
            if (thumbnail != null) {
                SoftwareBitmap.of(thumbnail)
            } else {
                applicationContext.resources
                    .getIdentifier("ic_launcher_foreground", "mipmap", packageName)
                    .takeIf { it > 0 }
                    ?.let { SoftwareBitmap.of(BitmapFactory.decodeResource(applicationContext.resources, it)!!) }
            }
        } else null
        val builder = NotificationCompat.Builder(applicationContext, "common").setSmallIcon(
            if (iconSmall == -1) R.drawable.ic_new_notification else iconSmall
        )
        if (picture != null) {
            val style = NotificationCompat.BigPictureStyle()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                style.showBigPictureWhenCollapsed(true)
            }
            // bigLargeIcon(null) hides the large icon in the expanded view, where the big picture
            // already shows that same image.
            builder.setStyle(style.bigPicture(picture).bigLargeIcon(null as Bitmap?))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle())
        }
        builder.setContentTitle(title).setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(contentIntent)
            .setAutoCancel(true)
        picture?.let {
            builder.setLargeIcon(it)
        }
        // Without notification permission nothing is posted, but the next run is still scheduled
        // below.
        if (ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(applicationContext)
                .notify(System.currentTimeMillis().toInt(), builder.build())
        }
        delay(2000)
        val currentDate = Calendar.getInstance()
        val dueDate = Calendar.getInstance()
        val currentHour = currentDate[Calendar.HOUR_OF_DAY]
        val minute = currentDate[Calendar.MINUTE]
        // A null minute counts as 0, both when sorting and when comparing below.
        val sortedNotifications = config.notifications.sortedWith(compareBy({ it.hourOfDay }, { it.minOfHour ?: 0 }))
        // Next notification later today, otherwise the earliest one of the next day
        val nextNotification =
            sortedNotifications.firstOrNull { it.hourOfDay == currentHour && (it.minOfHour ?: 0) > minute || it.hourOfDay > currentHour }
                ?: sortedNotifications.firstOrNull()
        // Example: at 14:30 with entries at 9:00, 14:30 and 20:15, the 14:30 entry fails the
        // strict minute test, so 20:15 is chosen. At 21:00 no entry is later and 9:00 wraps in.
        // With no entries nothing is scheduled.
        nextNotification?.let {
            val hourOfDay = it.hourOfDay
            dueDate[Calendar.HOUR_OF_DAY] = hourOfDay
            val minOfHour = it.minOfHour
            dueDate[Calendar.MINUTE] = minOfHour ?: 0
            dueDate[Calendar.SECOND] = 0
            // Only the wrapped case lands before now. At 21:00, choosing 9:00 gives today at 9:00,
            // which moves 24 hours on to tomorrow, so timeDiff is 12 hours.
            if (dueDate.before(currentDate)) {
                dueDate.add(Calendar.HOUR_OF_DAY, 24)
            }
            val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis
            Log.d("TAG::", "scheduleWork: ${(timeDiff / 1000) / 60} minute")
            // The icon id, -1 included, is passed on so every later run uses the same small icon.
            val dataBuilder = Data.Builder().putString("noti_id", nextNotification.id)
                .putInt("small_icon_id", iconSmall)
            val workRequest =
                OneTimeWorkRequestBuilder<DailyWorker>().setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                    .setInputData(dataBuilder.build()).addTag("TAG_OUTPUT").build()

            // Each run enqueues at most one follow-up request, which keeps the chain going from
            // one entry to the next.
            WorkManager.getInstance(applicationContext).enqueue(listOf(workRequest))
        }
        return Result.success()
    }

}
