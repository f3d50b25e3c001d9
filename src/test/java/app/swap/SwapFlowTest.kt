/*
 * Drives the swap screens of the real activity under Robolectric against a local swap server
 * started for each test, whose API base URL reaches the app through a system property. Most tests
 * open Edit on one template and one face through openEdit, tap swap, accept the camera tips and
 * then idle the main looper until a destination or condition is reached. A listener collects every
 * destination into visited, and saved images are read back from the app's files directory and from
 * SavedMediaStore. The shared remote-config values and the property are restored in tearDown.
 */
package app.swap

import analytics.IconPosition
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import api.ApiClientBuilder
import app.camera.CameraTipsDialog
import app.edit.state.EditMode
import app.edit.state.SwapErrorDialog
import app.imageresult.ImageResultFragment
import app.settings.AppSettings
import app.template.TemplateListFragment
import app.ui.binding.FragmentSwapResultBinding
import app.settings.RemoteConfig
import app.trending.ImageItem
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.Face
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapLimit
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment
import com.google.gson.JsonParser
import kotlinx.coroutines.job
import loading.SwapLoadingViewModel
import navhost.NavHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import swapserver.SwapServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * The swap jobs through the running app against the swap-server stand-in: J9 the template preview, J10 swap
 * from Edit, J16 the loading screen's upload/swap/fetch (template or uploaded photo), J17 the before/after
 * result, J18 saving (watermarked for an unpaid user), J19 the saved screen; the swap-error sheet; the free
 * swap quota, its reset window and the dress-up rule.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwapFlowTest {
    private lateinit var server: SwapServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Destination ids in the order reached after setUp's first idle; openEdit clears it right
     * before navigating to Edit.
     */
    private val visited = mutableListOf<Int>()
    /**
     * Read when the test instance is built, so tearDown can put the remote config's own values
     * back after tests overwrite them.
     */
    private val faces = RemoteConfig.trendingItems
    private val swapLimit = RemoteConfig.swapLimit

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, so the base URL differs between runs and is
        // read back through apiBaseUrl.
        server = SwapServer.start(0)
        // Set before the activity is built, and cleared again in tearDown.
        System.setProperty(ApiClientBuilder.BASE_URL_PROPERTY, server.apiBaseUrl())
        // Runs before the activity exists, so the save test's records and files hold only its own
        // inserts.
        SavedMediaStore.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // Added after the first idle, so the start-up navigation is not recorded.
        nav().addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        // Three free swaps; the quota tests bear out a window in hours, since a last swap one hour
        // ago keeps the count while one 25 hours ago resets it.
        RemoteConfig.swapLimit = SwapLimit(3, 24)
    }

    @After
    fun tearDown() {
        // Remote config is shared static state, so a later test would otherwise inherit this
        // test's face list or quota.
        RemoteConfig.trendingItems = faces
        RemoteConfig.swapLimit = swapLimit
        System.clearProperty(ApiClientBuilder.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun swappingATemplateWithADemoFaceShowsTheResultAndSavesIt() {
        // Because the face is hosted on the server, openEdit also hosts a 400×300 blue template,
        // so the whole swap runs against the server.
        openEdit(face = hosted(Color.RED, 100, 100))
        // J9: the editor previews the template above the faces.
        val preview = screen().childFragmentManager.findFragmentById(R.id.fragment_container_edit_target) as TemplateListFragment
        // The preview lists exactly the one template openEdit passed in.
        assertEquals(1, preview.requireView().findViewById<RecyclerView>(R.id.collection_template_content).adapter!!.itemCount)
        val templateName = preview.template!!.thumbUrl.substringAfterLast("/").substringBeforeLast(".")
        tapSwapAndAcceptTips()
        // Upload, swap and download run off the main thread, so one idle is not enough and
        // idleUntil polls.
        idleUntil { destination() == R.id.swapResultFragment }
        // Edit is recorded when openEdit navigates there, so it is filtered out; what remains must
        // be loading then result, once each, in that order.
        assertEquals(listOf(R.id.swapLoadingFragment, R.id.swapResultFragment), visited.filter { it != R.id.editFragment })
        assertEquals(1, AppSettings.instance.get<Int>(AppSettings.swapCount))
        // The swap click is logged with the template's name, its file name without the extension.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("edit_swap_click ") && it.msg.contains("template_name=$templateName") })

        // Before: the blue template; after: the server's result, the red face in the template's centre.
        val result = screen() as SwapResultFragment
        idleUntil { result.resourceReady }
        val before = BitmapFactory.decodeFile(File(activity.filesDir, "image_origin.jpg").path)
        val after = BitmapFactory.decodeFile(File(activity.filesDir, "image_result.jpg").path)
        // (200, 150) is the centre of the 400×300 template and (20, 150) lies near its left edge,
        // outside the pasted face.
        assertColor(Color.BLUE, before.getPixel(200, 150))
        assertColor(Color.RED, after.getPixel(200, 150))
        assertColor(Color.BLUE, after.getPixel(20, 150))
        val compare = result.childFragmentManager.fragments.single() as ImageResultFragment
        // Both compare images load asynchronously, so the test waits for their drawables before
        // checking the watermark.
        idleUntil {
            compare.requireView().findViewById<ImageView>(R.id.image_image_result_origin).drawable != null &&
                compare.requireView().findViewById<ImageView>(R.id.image_image_result_result).drawable != null
        }
        assertEquals(View.VISIBLE, compare.requireView().findViewById<View>(R.id.frame_image_result_watermark_container).visibility)

        result.requireView().findViewById<View>(R.id.button_swap_result_save).performClick()
        idleUntil { destination() == R.id.imageSavedFragment }
        // single() also asserts that the save made exactly one insert.
        val record = SavedMediaStore.records.single()
        assertEquals("Pictures/" + activity.getString(R.string.app_name), record.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The record holds the insert's values merged with any later update, so false here means
        // the pending flag was cleared by an update after the insert.
        assertFalse(record.getAsBoolean(MediaStore.MediaColumns.IS_PENDING))
        // The saved image is the result with the watermark drawn over its bottom-right corner, where the result
        // screen shows it: every changed pixel is in the bottom-right quarter.
        val saved = BitmapFactory.decodeFile(SavedMediaStore.files.single().path)
        assertEquals(after.width to after.height, saved.width to saved.height)
        assertColor(Color.RED, saved.getPixel(200, 150))
        // Compares every pixel of saved with after through near, so JPEG re-encoding noise does
        // not count as a change.
        val marked = (0 until saved.height).flatMap { y -> (0 until saved.width).map { x -> x to y } }
            .filter { (x, y) -> !near(after.getPixel(x, y), saved.getPixel(x, y)) }
        // For a 400×300 image that quarter is x ≥ 200 and y ≥ 150; isNotEmpty makes sure a
        // watermark was drawn at all.
        assertTrue(marked.isNotEmpty() && marked.all { (x, y) -> x >= saved.width / 2 && y >= saved.height / 2 })
        // The provider answers the insert Uri with id 1 appended, and the saved screen receives
        // that Uri as its argument.
        assertEquals(
            "content://media/external/images/media/1",
            screen().requireArguments().getString("IMAGE_URI_KEY")
        )
        // J19: share offers the app's store page through the chooser.
        screen().requireView().findViewById<View>(R.id.button_image_saved_share).performClick()
        // nextStartedActivity takes the latest started intent; the chooser carries the share
        // intent in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))
    }

    @Test
    fun theResultsWatermarkOffersPremiumAndBackReturnsToEdit() {
        openEdit(face = hosted(Color.RED, 100, 100))
        tapSwapAndAcceptTips()
        idleUntil { destination() == R.id.swapResultFragment }
        val result = screen() as SwapResultFragment
        idleUntil { result.resourceReady }

        val compare = result.childFragmentManager.fragments.single() as ImageResultFragment
        // Tapping the watermark's close view leads to the paywall, tagged with REMOVE_WTM as its
        // source.
        compare.requireView().findViewById<View>(R.id.image_image_result_watermark_close).performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        assertEquals(IconPosition.REMOVE_WTM, screen().requireArguments().getSerializable("FROM_POSITION_KEY"))

        // Popping the paywall returns to the result screen; its action bar's left button then
        // leads back to Edit rather than to loading.
        nav().popBackStack()
        idle()
        (result.binding as FragmentSwapResultBinding).actionBarSwapResult.imageLeft.performClick()
        idle()
        assertEquals(R.id.editFragment, destination())
    }

    @Test
    fun aLoadingScreenRecreatedMidSwapGoesOnWithTheSameSwap() {
        // The template's host takes the connection and never answers, so the swap is still running.
        val host = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // The host above listens on a free loopback port with a queue of 50; every accepted socket
        // is kept here so it stays open, and when host closes, accept throws and runCatching ends
        // the loop.
        val held = mutableListOf<Socket>()
        thread(isDaemon = true) { runCatching { while (true) held += host.accept() } }
        // An explicit templateUrl overrides openEdit's choice, so the face is hosted but the
        // template request hangs.
        openEdit(face = hosted(Color.RED, 100, 100), templateUrl = "http://127.0.0.1:${host.localPort}/template.jpg")
        tapSwapAndAcceptTips()
        // Counts active child jobs of the loading view model's scope; as a local function it reads
        // whichever screen is shown at each call.
        fun running() = ViewModelProvider(screen())[SwapLoadingViewModel::class.java]
            .viewModelScope.coroutineContext.job.children.count { it.isActive }
        // Taken before recreation, to compare with the count afterwards.
        val swapAndProgress = running()

        // e.g. the screen rotates: the loading screen comes back with its view model and its jobs.
        controller.recreate()
        // recreate builds a new activity instance, so the field must point at it before screen()
        // and destination() are used again.
        activity = controller.get()
        idle()
        assertEquals(R.id.swapLoadingFragment, destination())
        // Recreation has to leave the number of running jobs of the loading view model unchanged.
        assertEquals(swapAndProgress, running())
        // Closing the host ends the accept loop; the held sockets are not closed here.
        host.close()
    }

    @Test
    fun anUploadedPhotoGetsTheFaceSwappedIntoItsFaceRegion() {
        // The user's photo (green) with one face region cut out of it, as face detection leaves them.
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // The 400×300 green photo is written as a JPEG at quality 95 so the app can read it
        // through a file Uri.
        val photoFile = File(activity.filesDir, "photo.jpg").also { file -> file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        val cropFile = File(activity.filesDir, "face_crop.jpg")
        // The crop is 120×120 from (140, 90), matching Rect(140, 90, 260, 210) passed below.
        cropFile.outputStream().use { Bitmap.createBitmap(photo, 140, 90, 120, 120).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // openEdit is not used here because it builds template-mode arguments only; the face list
        // is set directly instead.
        RemoteConfig.trendingItems = listOf(Face(hosted(Color.RED, 100, 100)))
        visited.clear()
        nav().navigate(R.id.editFragment, Bundle().apply {
            putSerializable("EDIT_MODE_KEY", EditMode.UPLOADED_IMAGE)
            // UPLOADED_IMAGE mode takes the photo's Uri, the crop files and their rects in
            // matching order instead of a template list.
            putSerializable("CROP_RESULT_KEY", CropResult(Uri.fromFile(photoFile).toString(), listOf(cropFile.path), listOf(Rect(140, 90, 260, 210))))
        })
        idle()
        tapSwapAndAcceptTips()
        idleUntil { destination() == R.id.swapResultFragment }
        idleUntil { (screen() as SwapResultFragment).resourceReady }

        // The region was uploaded and swapped, then pasted back where it was cut from.
        val after = BitmapFactory.decodeFile(File(activity.filesDir, "image_result.jpg").path)
        // The result has the photo's 400×300 size, not the crop's 120×120.
        assertEquals(400 to 300, after.width to after.height)
        // (200, 150) is the region's centre; (150, 100) lies inside the region near its top-left
        // corner yet must stay green, and (20, 20) lies outside it.
        assertColor(Color.RED, after.getPixel(200, 150))
        assertColor(Color.GREEN, after.getPixel(150, 100))
        assertColor(Color.GREEN, after.getPixel(20, 20))
        // The before image is the unchanged photo, still green at the region's centre.
        assertColor(Color.GREEN, BitmapFactory.decodeFile(File(activity.filesDir, "image_origin.jpg").path).getPixel(200, 150))
    }

    @Test
    fun aFailingServerAnswerShowsTheSwapErrorSheetOnEdit() {
        // The face URL names no file on the server, so the swap answers an error.
        openEdit(face = server.apiBaseUrl().replace("api/v1/", "files/none.jpg"))
        // The face URL above turns a base ending in /api/v1/ into files/none.jpg on the same
        // server.
        tapSwapAndAcceptTips()
        // Waits for both: being back on Edit and the sheet attached as a child of it.
        idleUntil { destination() == R.id.editFragment && errorSheet() != null }
        // Loading was reached, so the error came during the swap, and the result screen was never
        // opened.
        assertTrue(R.id.swapLoadingFragment in visited)
        assertFalse(R.id.swapResultFragment in visited)
        val swap = screen().requireView().findViewById<View>(R.id.button_edit_swap)

        errorSheet()!!.requireView().findViewById<View>(R.id.text_swap_error_accept).performClick()
        idle()
        // The button was looked up before the sheet closed; after accepting, it is expected
        // activated again.
        assertTrue(swap.isActivated)
    }

    @Test
    fun theFreeQuotaRunsOutIntoThePaywall() {
        // Three swaps used one hour ago, inside the window of the limit set in setUp, so none
        // remain.
        AppSettings.instance.put(3, AppSettings.swapCount)
        AppSettings.instance.put(System.currentTimeMillis() - 3_600_000L, AppSettings.swapLastTime)
        openEdit(face = "http://127.0.0.1/face.jpg")
        val remain = screen().requireView().findViewById<TextView>(R.id.text_edit_swap_remain)
        assertEquals(View.VISIBLE, remain.visibility)
        // Zero left out of the limit of 3.
        assertTrue(remain.text.contains("0/3"))

        screen().requireView().findViewById<View>(R.id.button_edit_swap).performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        assertEquals(IconPosition.MAGIC_SWAP, screen().requireArguments().getSerializable("FROM_POSITION_KEY"))
        // The stored count stays at 3: the refused swap is not counted.
        assertEquals(3, AppSettings.instance.get<Int>(AppSettings.swapCount))
    }

    @Test
    fun aDressUpTemplateNeedsPremiumThoughSwapsAreLeft() {
        // No swap has been used yet, so the paywall here comes from the template's dressUp flag,
        // not from the quota.
        openEdit(face = "http://127.0.0.1/face.jpg", dressUp = true)
        screen().requireView().findViewById<View>(R.id.button_edit_swap).performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        // The blocked swap leaves the count at 0.
        assertEquals(0, AppSettings.instance.get<Int>(AppSettings.swapCount))
    }

    @Test
    fun theQuotaComesBackOnceItsWindowHasPassed() {
        AppSettings.instance.put(3, AppSettings.swapCount)
        // 25 hours back is past the 24 of the limit.
        AppSettings.instance.put(System.currentTimeMillis() - 25 * 3_600_000L, AppSettings.swapLastTime)
        openEdit(face = "http://127.0.0.1/face.jpg")
        // Once the window has passed, the remaining label is hidden.
        assertEquals(View.GONE, screen().requireView().findViewById<View>(R.id.text_edit_swap_remain).visibility)

        // Taken before the click, so a swapLastTime at or after it shows the time was written by
        // this click.
        val start = System.currentTimeMillis()
        screen().requireView().findViewById<View>(R.id.button_edit_swap).performClick()
        idle()
        // The swap goes on (the camera-tips sheet) and opens a new window with one swap counted.
        assertEquals(R.id.editFragment, destination())
        assertTrue(screen().childFragmentManager.fragments.any { it is CameraTipsDialog })
        assertEquals(1, AppSettings.instance.get<Int>(AppSettings.swapCount))
        assertTrue(AppSettings.instance.get<Long>(AppSettings.swapLastTime) >= start)
    }

    private fun openEdit(face: String, dressUp: Boolean = false, templateUrl: String? = null) {
        val template = ImageItem().apply {
            id = 7
            // An explicit templateUrl wins; otherwise a face hosted on this server (same prefix
            // before /api) gets a hosted 400×300 blue template, and any other face gets a fixed
            // loopback template URL for tests that stop before a download.
            imageUrl = templateUrl ?: if (face.startsWith(server.apiBaseUrl().substringBefore("/api"))) hosted(Color.BLUE, 400, 300) else "http://127.0.0.1/template.jpg"
            thumbUrl = imageUrl
            hasDressUp = dressUp
        }
        RemoteConfig.trendingItems = listOf(Face(face))
        // Cleared before navigating, so visited starts with Edit.
        visited.clear()
        nav().navigate(R.id.editFragment, Bundle().apply {
            putSerializable("EDIT_MODE_KEY", EditMode.TEMPLATE)
            putSerializable("TEMPLATES_KEY", arrayListOf(template))
            // 7 matches the template's id, making it the selected one.
            putInt("SELECTED_TEMPLATE_ID_KEY", 7)
        })
        idle()
    }

    private fun tapSwapAndAcceptTips() {
        screen().requireView().findViewById<View>(R.id.button_edit_swap).performClick()
        idle()
        // single() fails the test unless exactly one tips dialog is shown after the click.
        val tips = screen().childFragmentManager.fragments.filterIsInstance<CameraTipsDialog>().single()
        tips.requireView().findViewById<View>(R.id.button_camera_tips_accept).performClick()
        idle()
    }

    /**
     * Null while no error sheet is attached to the current screen.
     */
    private fun errorSheet() = screen().childFragmentManager.fragments.filterIsInstance<SwapErrorDialog>().firstOrNull()

    /** A plain JPEG on the server, as the remote config's template and face URLs are. */
    private fun hosted(color: Int, width: Int, height: Int): String {
        // Draws a solid colour, posts it as a JPEG in form field file to the server's upload
        // endpoint with a blocking call, and returns data.file_url from the JSON answer; a missing
        // field throws.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(color)
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "image.jpg", jpeg.toRequestBody("image/jpeg".toMediaType())).build()
        val request = Request.Builder().url(server.apiBaseUrl() + "upload").post(body).build()
        val answer = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["file_url"].asString
    }

    /**
     * Each colour channel must differ by less than 40 and alpha is ignored, e.g. 0xFE0102 counts
     * as red while 0x808080 does not.
     */
    private fun near(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) < 40 && abs(Color.green(a) - Color.green(b)) < 40 && abs(Color.blue(a) - Color.blue(b)) < 40

    private fun assertColor(expected: Int, actual: Int) =
        assertTrue("expected ${Integer.toHexString(expected)}, was ${Integer.toHexString(actual)}", near(expected, actual))

    private fun nav() = NavHelper.findController(activity, 0)

    private fun destination() = nav().currentDestination!!.id

    /**
     * Goes two navigation hosts deep: the activity's primary navigation fragment, then that host's
     * primary child; !! fails if either is missing.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until the condition holds; background work gets up to ten seconds. */
    private fun idleUntil(condition: () -> Boolean) {
        // 500 rounds of 100 ms looper time give the app's clock up to 50 s for delays, while the
        // 20 ms sleeps give real background threads their time.
        repeat(500) {
            idle()
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Names the destination reached, to show where the flow stopped.
        throw AssertionError("not reached, at " + activity.resources.getResourceEntryName(destination()))
    }
}
