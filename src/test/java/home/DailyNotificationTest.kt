/*
 * Runs the daily notification worker directly with a chosen noti_id against a notification config
 * stored in shared preferences, with WorkManager set up for tests. Each test checks the worker's
 * result, what the notification manager's shadow holds and what work is enqueued under TAG_OUTPUT.
 * Together they cover a numeric id, an id that is no number, a missing permission and an id absent
 * from the config.
 */
package home

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltelix.notification.DailyWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J26: the daily worker shows the configured notification and enqueues the next slot itself.
 */
@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // SynchronousExecutor makes enqueued work visible as soon as the worker returns. The
        // stored config gives entry 2 no min_of_hour and uses weekend as an id that is no number.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // The config as the notification store keeps it.
        context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", 0).edit().putString(
            "KEY_NOTIFICATION_CONFIG",
            """{"notifications":[{"id":"1","hour_of_day":8,"min_of_hour":30,"title":"Morning swap","message":"New templates"},
               {"id":"2","hour_of_day":20,"title":"Evening swap","message":"Try a video"},
               {"id":"weekend","hour_of_day":12,"title":"Weekend swap","message":"New faces"}],"enable_tracking":true}"""
        ).commit()
    }

    /**
     * The worker is built and called directly, not through WorkManager, so scheduled() sees only
     * the work it enqueues itself.
     */
    private fun run(id: String): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<DailyWorker>(context)
            .setInputData(Data.Builder().putString("noti_id", id).build()).build().doWork()
    }

    private fun scheduled(): List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get()

    @Test
    fun postsTheNotificationAndEnqueuesTheNextSlot() {
        // Posting needs this permission in the test app; the permission test leaves it out.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertEquals(ListenableWorker.Result.success(), run("2"))

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Evening swap", posted[0].extras.getString("android.title"))
        assertEquals("common", posted[0].channelId)
        val next = scheduled().single()
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        // The next run is between 1 ms and 24 hours away, i.e. at most 86,400,000 ms.
        assertTrue(next.initialDelayMillis in 1..24L * 60 * 60 * 1000)
    }

    @Test
    fun anIdThatIsNoNumberIsShownAndTheChainGoesOn() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertEquals(ListenableWorker.Result.success(), run("weekend"))

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Weekend swap", posted.single().extras.getString("android.title"))
        // One follow-up is enqueued even for the id that is no number.
        assertEquals(1, scheduled().size)
    }

    @Test
    fun withoutPermissionNothingShowsButTheChainGoesOn() {
        // No permission is granted in this test, so nothing is posted, yet the next run is still
        // enqueued.
        assertEquals(ListenableWorker.Result.success(), run("1"))

        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertEquals(1, scheduled().size)
    }

    @Test
    fun anIdNoLongerConfiguredEndsTheChain() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // gone is absent from the stored config: the worker still succeeds but posts and enqueues
        // nothing.
        assertEquals(ListenableWorker.Result.success(), run("gone"))

        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertTrue(scheduled().isEmpty())
    }
}
