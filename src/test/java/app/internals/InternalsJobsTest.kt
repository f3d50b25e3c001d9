/*
 * Robolectric tests that run the app's jobs directly and check what they produce. The image tests
 * build solid-colour PNGs with png, run an ImageTask on a request, take the first value of its
 * flow, and decode the files it writes. The UI tests share the activity field. openTrending (or
 * the splash test) builds MainActivity and runs the main looper until the wanted screen is
 * current. destination and current then read the navigation state through the nav_host_app host.
 * markedBox measures what a watermark adds by boxing every pixel that is not the source blue.
 */
package app.internals

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media.loader.MediaStreamLoader
import app.media.ImageTask
import app.settings.AppSettings
import app.settings.RemoteConfig
import app.ui.binding.FragmentTrendingBinding
import app.ui.nav.FunctionObserver
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.card.LeafCardView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import api.ApiClientBuilder
import gallery.CompareImageRequest
import player.VideoPlayerFactory
import gallery.WatermarkRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.FunctionAdapter
import navhost.NavHelper
import swapserver.SwapServer
import upload.UploadFileRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The rules of the merged dispatchers that the jobs rest on: ImageTask's remote-config defaults (J1), compare (J17),
 * watermark (J18) and upload (J16), the video cache (J7, J9) and ClickDispatcher's trending premium case (J7); HomeJobsTest
 * taps the trending row's image and video templates (SwitchLambda kinds 3 and 4).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InternalsJobsTest {

    /**
     * The Robolectric application: its cacheDir holds the generated inputs, and its filesDir is
     * where the compare and watermark outputs are expected.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fills a width by height ARGB bitmap with one colour, writes it as PNG and returns the path.
     * PNG is lossless, so the quality 100 has no effect and decoding gives back exactly that size
     * and colour. Reusing a name overwrites the earlier file.
     */
    private fun png(name: String, width: Int, height: Int, color: Int = Color.BLUE): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(app.cacheDir, name)
        // use closes the stream once compress returns, so the file is complete before its path is
        // handed to a task.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun compareCopiesBothImagesAndGivesTheResultsRatio() = runBlocking {
        // The two images have swapped proportions, so the ratio shows which one was measured: the
        // result gives 300/600 = 0.5, while the origin would give 600/300 = 2.
        val origin = png("origin.png", 600, 300)
        val result = png("result.png", 300, 600)
        // first() takes the flow's first emitted value, and the cast fails the test if that value
        // is not a CompareImageResult.
        val compared = ImageTask(6).execute(
            CompareImageRequest(null, origin, null, result, null, "image_origin.jpg", "image_result.jpg")
        ).first() as CompareImageResult

        // Width over height of the result image, not of the origin.
        assertEquals(0.5f, compared.ratio!!, 0.0001f)
        // The copy is named by the request's file name and lands in filesDir.
        assertEquals(File(app.filesDir, "image_origin.jpg").path, compared.originPath)
        // Decoded widths of 600 and 300 show that each copy keeps its own source's size, with
        // neither swapped nor rescaled.
        assertEquals(600, BitmapFactory.decodeFile(compared.originPath).width)
        assertEquals(300, BitmapFactory.decodeFile(compared.resultPath).width)
        // With no origin source at all the task fails instead of comparing.
        try {
            // The origin path argument is null here, and so is every other origin field. The flow
            // must throw on collection with exactly that message; reaching fail means it emitted a
            // value instead.
            ImageTask(6).execute(CompareImageRequest(null, null, null, result, null, "o.jpg", "r.jpg")).first()
            fail("compared without an origin")
        } catch (e: IllegalArgumentException) {
            assertEquals("Origin image is null", e.message)
        }
    }

    @Test
    fun anUploadSendsTheImageDownscaledByPowersOfTwo() = runBlocking {
        // apiBaseUrl is put into the base URL property so that the upload reaches this local
        // server. The finally block clears the property and stops the server even when an
        // assertion fails.
        val server = SwapServer.start(0)
        System.setProperty(ApiClientBuilder.BASE_URL_PROPERTY, server.apiBaseUrl())
        try {
            val path = png("face.png", 3000, 2000)
            val url = ImageTask(13).execute(UploadFileRequest(path)).first() as String
            // The size is read at a sixth (500x333) and the sample doubled while both of those sides keep 75 px after
            // the next halving: 4, so 3000x2000 goes as 750x500, written over the picked file.
            val sent = BitmapFactory.decodeFile(path)
            assertEquals(Pair(750, 500), Pair(sent.width, sent.height))
            // Fetching the returned URL back from the server shows that it stored the 750x500
            // image, not the 3000x2000 original.
            val served = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            assertEquals(Pair(750, 500), Pair(served.width, served.height))
        } finally {
            System.clearProperty(ApiClientBuilder.BASE_URL_PROPERTY)
            server.stop()
        }
        // Without the stand-in's address the API is reached over HTTPS.
        assertTrue(MediaStreamLoader.createApiClient().resolvedBaseUrl().startsWith("https://"))
    }

    @Test
    fun aFunctionObserverMeetsOtherFunctionObserversInLiveData() {
        // The test fails if LiveData treats the second observer as one already added. In that case
        // shown would be just [1] instead of 1 followed by "other".
        val data = MutableLiveData<Any?>()
        val shown = mutableListOf<Any?>()
        data.observeForever(FunctionObserver({ shown += it }, 0))
        val otherFunction: (Any?) -> Unit = { shown += "other" }
        // Like the wrapper of a SAM-converted Kotlin lambda, this observer exposes its function
        // through FunctionAdapter, so equality checks against FunctionObserver compare two
        // different functions.
        val other = object : Observer<Any?>, FunctionAdapter {
            override fun onChanged(value: Any?) = otherFunction(value)

            override fun getFunctionDelegate(): Function<*> = otherFunction
        }
        data.observeForever(other)
        data.value = 1
        assertEquals(listOf<Any?>(1, "other"), shown)
    }

    @Test
    fun theWidgetsFollowWhatTheyAreGiven() {
        // The app theme lets the custom widgets resolve their styled attributes.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // A leaf card given new corners after its layout clips its content to them at the same size.
        val card = LeafCardView(context, null)
        // A red 100x100 child fills the whole card, so any transparent pixel in the drawing comes
        // from the card's clipping.
        card.addView(View(context).apply { setBackgroundColor(Color.RED) }, FrameLayout.LayoutParams(100, 100))
        // Measures and lays out at exactly 100x100 before each draw, so a corner set after an
        // earlier layout still takes effect. It then reads pixel (8, 8) near the top-left corner.
        fun corner(): Int {
            card.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            card.layout(0, 0, 100, 100)
            return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }.getPixel(8, 8)
        }
        assertEquals(Color.RED, corner())
        card.setCorner(40f)
        // Pixel (8, 8) lies about 45.3 px from the centre (40, 40) of a 40 px corner arc, which is
        // outside the radius, so it is clipped to transparent. The first draw kept it red.
        assertEquals(0, Color.alpha(corner()))

        // A text button shows the icon that its layout gives.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fs_icon, "@drawable/ic_camera_80").build()
        // The attribute set gives fs_icon a drawable the way a layout would, and the icon view
        // must then be visible.
        assertEquals(View.VISIBLE, FSTextButton(context, attrs).imageIcon.visibility)
    }

    /** The bounding box (width, height) of the pixels that are not the plain blue of the source. */
    private fun markedBox(bitmap: Bitmap): Pair<Int, Int> {
        // The box starts out empty, with left and top at the far edge and right and bottom at -1.
        // With no marked pixel the sizes come out negative and are clamped, giving (0, 0).
        var left = bitmap.width
        var top = bitmap.height
        var right = -1
        var bottom = -1
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            if (bitmap.getPixel(x, y) != Color.BLUE) {
                left = minOf(left, x)
                top = minOf(top, y)
                right = maxOf(right, x)
                bottom = maxOf(bottom, y)
            }
        }
        // Adding 1 makes the size inclusive, so a single marked pixel at x = 5 gives 5 + 1 - 5 =
        // 1.
        return Pair(maxOf(right + 1 - left, 0), maxOf(bottom + 1 - top, 0))
    }

    @Test
    fun watermarkIsDrawnOnlyWithALayoutAndScalesWithTheShorterSide() = runBlocking {
        // The shorter sides are 300 and 600, a factor of two, for comparing how the mark scales.
        val small = png("small.png", 400, 300)
        val large = png("large.png", 600, 800)

        // A null layout leaves the image untouched, with no pixel off the source blue.
        val plain = ImageTask(7).execute(WatermarkRequest(null, null, small)).first() as Pair<*, *>
        assertEquals(Pair(0, 0), markedBox(plain.first as Bitmap))

        val marked = ImageTask(7).execute(WatermarkRequest(R.layout.layout_watermark, null, small)).first() as Pair<*, *>
        val smallBox = markedBox(marked.first as Bitmap)
        assertEquals(400, (marked.first as Bitmap).width)
        // The mark must be a real block at least 20 by 5 and fit inside the 400x300 image, not a
        // stray pixel.
        assertTrue("watermark drawn: $smallBox", smallBox.first in 20..399 && smallBox.second in 5..299)
        // The watermarked image is what gets saved.
        assertEquals(File(app.filesDir, "temp.jpg").absolutePath, marked.second)
        assertEquals(400, BitmapFactory.decodeFile(marked.second as String).width)

        // Shorter side 600 instead of 300: text, margins and corners twice as large.
        val largeBox = markedBox((ImageTask(7).execute(WatermarkRequest(R.layout.layout_watermark, null, large)).first() as Pair<*, *>).first as Bitmap)
        // Doubling the shorter side should roughly double the box. The bounds allow 1.5x to 2.5x
        // for rounding and text rendering: a box 100 wide must become 150 to 250.
        assertTrue("$smallBox -> $largeBox", largeBox.first >= smallBox.first * 3 / 2 && largeBox.first <= smallBox.first * 5 / 2)
        assertTrue("$smallBox -> $largeBox", largeBox.second >= smallBox.second * 3 / 2 && largeBox.second <= smallBox.second * 5 / 2)
    }

    /**
     * Set by openTrending and by the splash test, and read by destination and current.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs the main-looper tasks that are due now without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! fails the test if the graph has no current destination yet.
     */
    private fun destination() = NavHelper.findController(activity, R.id.nav_host_app).currentDestination!!.id

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun openTrending(): FragmentTrendingBinding {
        // Accepting onboarding first lets the splash lead to home, so the trending tab can be
        // reached.
        AppSettings.instance.put(true, AppSettings.onboardingAccepted)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Moves the clock forward 100 ms at a time, up to 10 s of looper time, so the splash's
        // timed steps can run. The loop stops as soon as home is current.
        for (i in 0 until 100) {
            if (destination() == R.id.homeFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        idle()
        // The cast holds only while home shows the trending tab.
        return (current() as HomeFragment).homeTab.value.binding as FragmentTrendingBinding
    }

    @Test
    fun theSplashAppliesTheRemoteConfigWithTheAssetsAsDefaults() {
        // Clearing the fields lets the wait below detect the splash filling them again.
        RemoteConfig.trendingConfig = null
        RemoteConfig.trendingItems = null
        RemoteConfig.swapLimit = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ImageTask kinds 9 (defaults from the assets, entitlements) and 0 (ads, fetch and activate) run off the main thread.
        for (i in 0 until 250) {
            // Both conditions are needed: the swap limit is set by background work, and leaving
            // the splash is navigation. The real sleeps give the other threads time, since idle
            // does not wait for them.
            if (RemoteConfig.swapLimit != null && destination() != R.id.splashFragment) break
            idle()
            Thread.sleep(20)
        }
        // These are the bundled defaults: two categories, three items, 3 swaps per 24 hours, and
        // no pro status.
        assertEquals(listOf("Trending", "Movie"), RemoteConfig.trendingConfig!!.categories!!.map { it.name })
        assertEquals(3, RemoteConfig.trendingItems!!.size)
        assertEquals(3, RemoteConfig.swapLimit!!.maxSwapTimes)
        assertEquals(24, RemoteConfig.swapLimit!!.resetHours)
        assertFalse(RemoteConfig.isPro)
    }

    @Test
    fun aTemplateVideoPlaysThroughTheVideoCacheUnderItsUri() {
        // measure(0, 0) is UNSPECIFIED on both sides. The fixed layout bounds then give the
        // RecyclerView room to bind rows, so position 1 has a holder.
        val list = openTrending().collectionTrendingContent.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        // The nested list's item at position 1 is the template whose video is checked below.
        val templates = list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.collection_trending_category).apply { measure(0, 0); layout(0, 0, 1080, 600) }
        templates.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The !! requires the player factory to have created its cache by the time the preview is
        // set up.
        val cache = VideoPlayerFactory.videoCache(app).cache!!
        val src = "file:///android_asset/trending/video_1.mp4"
        // Polls for up to about 10 s until the first 1024 bytes of the asset are cached, idling
        // the looper so the playback can make progress.
        for (i in 0 until 100) {
            if (cache.getCachedBytes(src, 0, 1024) > 0) break
            Thread.sleep(100)
            idle()
        }
        // The editor's preview loads the template through the cache, which keys it by its URI.
        assertEquals(setOf(src), cache.keys)
        assertTrue(cache.getCachedBytes(src, 0, 1024) > 0)
    }

    @Test
    fun trendingPremiumTextOpensThePaywallWithoutSource() {
        // The premium text in the trending action bar is clicked directly.
        openTrending().actionBarTrending.textPremium.performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        // A null arguments bundle counts as having no key, just like a bundle without
        // FROM_POSITION_KEY.
        assertFalse(current().arguments?.containsKey("FROM_POSITION_KEY") ?: false)
    }
}
