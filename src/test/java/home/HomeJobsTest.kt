/*
 * Drives the home area of the real activity under Robolectric, letting the splash reach home
 * before each test acts. The tests cover the tabs, the trending list, see-all, template taps, the
 * unsaved-result dialog, the settings rows and feedback. Screens are found as the primary
 * navigation fragment of the app's nav host, and RecyclerViews are measured and laid out by hand
 * so their view holders exist. The trending data comes from the remote config's defaults, loaded
 * by the splash, and feedback goes to a local feedback server whose URL is passed through a system
 * property that is cleared afterwards.
 */
package home

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import analytics.IconPosition
import app.imageresult.ImageResultFragment
import app.settings.SettingsFragment
import app.settings.AppSettings
import app.settings.RemoteConfig
import app.template.TemplateListFragment
import app.template.TemplateProvider
import app.template.VideoTemplateFragment
import app.trending.ImageItem
import app.trending.TrendingCategory
import app.trending.TrendingFragment
import app.trending.TrendingSectionAdapter
import app.trending.TrendingSectionItem
import app.trending.VideoItem
import app.ui.binding.FragmentSettingBinding
import app.ui.binding.FragmentTrendingBinding
import app.ui.binding.TrendingBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment
import com.veltelix.feedback.FeedbackClient
import com.veltelix.feedback.FeedbackServer
import databinding.FragmentHomeBinding
import navhost.NavHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.MessageDialog
import ui.dialog.ExitConfirmDialog

/**
 * The home jobs through the running app: J5 tabs, J7 trending, J8 see-all, tapping a template,
 * J6 the unsaved result, J22 settings rows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Stored before openHome builds the activity, so the splash sees it on start.
        AppSettings.instance.put(true, AppSettings.onboardingAccepted)
        // The splash loads the trending config itself (the remote config's defaults, from the assets).
        RemoteConfig.trendingConfig = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHome(): HomeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash goes on to home by itself (onboarding accepted) once its ads are through.
        for (i in 0 until 100) {
            // Checked before each 100 ms step of looper time, for up to 100 steps, i.e. 10 s of
            // the app's clock.
            if (NavHelper.findController(activity, R.id.nav_host_app).currentDestination?.id == R.id.homeFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        idle()
        // The cast fails the test if home was not reached within that time.
        return current() as HomeFragment
    }

    /**
     * The nav host is looked up by id, then its primary child is taken; !! fails if none is shown.
     */
    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun destination() = NavHelper.findController(activity, R.id.nav_host_app).currentDestination!!.id

    /**
     * Each call remeasures the same list, so later lookups see rows bound for the current data.
     */
    private fun trendingList(home: HomeFragment): RecyclerView =
        (home.homeTab.value.binding as FragmentTrendingBinding).collectionTrendingContent.also {
            // A RecyclerView that has never been laid out has no view holders; a 1080×4000 layout
            // binds enough rows for findViewHolderForAdapterPosition to return them.
            it.measure(0, 0)
            it.layout(0, 0, 1080, 4000)
        }

    @Test
    fun homeShowsThreeTabsAndSwitches() {
        val home = openHome()
        val binding = home.binding as FragmentHomeBinding

        // Menu items map to pager pages as trending 0, upload 1 and setting 2, as the assertions
        // below check.
        assertEquals(3, binding.bottomNavHome.menu.size())
        assertEquals(3, home.pagerAdapter.value.count)
        binding.bottomNavHome.selectedItemId = R.id.item_bottom_nav_upload
        assertEquals(1, binding.viewPagerHome.currentItem)
        binding.bottomNavHome.selectedItemId = R.id.item_bottom_nav_setting
        assertEquals(2, binding.viewPagerHome.currentItem)
        binding.bottomNavHome.selectedItemId = R.id.item_bottom_nav_trending
        assertEquals(0, binding.viewPagerHome.currentItem)

        // Back on home asks before leaving; confirming closes the app.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on home shows ExitConfirmDialog; clicking its confirm view finishes the activity.
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit is ExitConfirmDialog)
        exit.findViewById<android.view.View>(R.id.textConfirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trendingListsTheCategoriesAndTemplatesOfTheConfig() {
        val home = openHome()
        val adapter = trendingList(home).adapter as TrendingSectionAdapter

        // Item 0 is the upload header; the cast below fails unless every later item is a category.
        assertTrue(adapter.data[0] is TrendingSectionItem)
        val categories = adapter.data.drop(1).map { it as TrendingCategory }
        assertEquals(listOf("Trending", "Movie"), categories.map { it.name })
        // Trending holds an image, a video and an image, in that order.
        assertEquals(listOf(ImageItem::class.java, VideoItem::class.java, ImageItem::class.java), categories[0].templates.map { it.javaClass })
        // Premium templates carry the badge.
        assertEquals(listOf(false, false, true), categories[0].templates.map { it.visible })

        // The upload header at the top opens the Upload tab.
        trendingList(home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(1, (home.binding as FragmentHomeBinding).viewPagerHome.currentItem)
    }

    @Test
    fun seeAllOpensTheCategoryGrid() {
        val home = openHome()
        val list = trendingList(home)
        // Position 2 is the second category, Movie: 0 is the header and 1 is Trending.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.text_trending_category_see_all).performClick()
        idle()

        assertEquals(R.id.trendingSeeAllFragment, destination())
        val seeAll = current() as TrendingSeeAllFragment
        assertEquals("Movie", (seeAll.section as TrendingCategory).name)
        val grid = (seeAll.binding as TrendingBinding).itemList
        // Movie holds two templates.
        assertEquals(2, grid.adapter!!.itemCount)

        // Tapping a template of the grid opens Edit on the category's templates.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        // Position 1 of the grid is Movie's second template, whose id is 4 in the config.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.editFragment, destination())
        val args = current().requireArguments()
        assertEquals(4, args.getInt("SELECTED_TEMPLATE_ID_KEY"))
        // Edit receives the whole category, two templates, along with the tapped one's id.
        assertEquals(2, (args.getSerializable("TEMPLATES_KEY") as List<*>).size)
    }

    @Test
    fun tappingATemplateOpensEditWithIt() {
        var home = openHome()
        // "Trending" holds an image (id 0), a video (id 1) and a premium image (id 2).
        for ((id, preview) in listOf(1 to VideoTemplateFragment::class.java, 0 to TemplateListFragment::class.java, 2 to TemplateListFragment::class.java)) {
            // Positions match the ids here, so id doubles as the row position; the video goes
            // first, then the two images, and the row is looked up again on the home fragment
            // taken after each back.
            val row = trendingList(home).findViewHolderForAdapterPosition(1)!!.itemView
            val templates = row.findViewById<RecyclerView>(R.id.collection_trending_category).also {
                it.measure(0, 0)
                // A 600-high layout binds all three of the row's templates.
                it.layout(0, 0, 1080, 600)
            }
            templates.findViewHolderForAdapterPosition(id)!!.itemView.performClick()
            idle()

            assertEquals(R.id.editFragment, destination())
            val args = current().requireArguments()
            assertEquals(id, args.getInt("SELECTED_TEMPLATE_ID_KEY"))
            assertEquals(3, (args.getSerializable("TEMPLATES_KEY") as List<*>).size)
            // The preview shows it as the selected template, the one a swap takes.
            val template = current().childFragmentManager.findFragmentById(R.id.fragment_container_edit_target)!!
            assertEquals(preview, template.javaClass)
            assertEquals(id, (template as TemplateProvider).template!!.id)
            // Back from Edit returns to home, which is fetched again for the next round.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            home = current() as HomeFragment
        }
    }

    @Test
    fun anUnsavedResultOffersItsDialog() {
        // As the compare screen keeps its result until it is saved.
        AppSettings.instance.put(CompareImageResult(0.75f, "/data/origin.jpg", "/data/result.jpg"), AppSettings.unsavedImageData)
        // The unsaved result was stored before openHome, so home finds it when it starts.
        val home = openHome()

        val dialog = home.childFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
        assertEquals(home.getString(R.string.swap_result_unsaved_title_image), dialog.title)

        // Accepting reopens the result screen on the kept result.
        val buttons = dialog.requireView().touchables.filterIsInstance<android.widget.Button>()
        // The accept button is found by its text among the dialog's touchable views.
        buttons.first { it.text == home.getString(R.string.swap_result_unsaved_accept) }.performClick()
        idle()
        assertEquals(R.id.swapResultFragment, destination())
        val result = current().childFragmentManager.fragments.filterIsInstance<ImageResultFragment>().single()
        // The result screen's compare child carries the path kept in the stored result.
        assertEquals("/data/result.jpg", result.viewModel.result!!.resultPath)
    }

    /**
     * Selects the setting tab, idles, and reads the binding of the settings tab's fragment.
     */
    private fun settingsOf(home: HomeFragment): FragmentSettingBinding {
        (home.binding as FragmentHomeBinding).bottomNavHome.selectedItemId = R.id.item_bottom_nav_setting
        idle()
        return (home.settingsTab.value as SettingsFragment).binding as FragmentSettingBinding
    }

    /**
     * Leaves the screen on top with back, then selects the setting tab again on the home fragment
     * now shown.
     */
    private fun backToSettings(): FragmentSettingBinding {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        return settingsOf(current() as HomeFragment)
    }

    @Test
    fun settingsRowsOpenTheirTargets() {
        // Consent was asked before, so the GDPR row is offered.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_PurposeConsents", "1111111111").apply()
        // The consent key is stored before home opens; with it in place the consent row is
        // expected visible.
        var settings = settingsOf(openHome())
        val app = shadowOf(RuntimeEnvironment.getApplication())

        assertEquals(View.VISIBLE, settings.settingItemSettingGdpr.visibility)
        settings.settingItemSettingGdpr.performClick()
        // Tapping the row sets this flag in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_show_consent_msg_before", false))
        settings.bannerSetting.performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        // Each paywall visit is left with back before the next row is tried.
        settings = backToSettings()
        // The watermark switch opens the paywall and stays off: only premium removes the watermark.
        settings.switchSettingWatermark.performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
        assertEquals(IconPosition.REMOVE_WTM, current().requireArguments().getSerializable("FROM_POSITION_KEY"))
        assertFalse(settings.switchSettingWatermark.isChecked)
        settings = backToSettings()

        settings.settingItemSettingPrivacy.performClick()
        // Privacy and terms open their pages as view Uris, read back from the next started intent.
        assertEquals("https://appmaker.example/privacy-policy.php", app.nextStartedActivity.dataString)
        settings.settingItemSettingTerms.performClick()
        assertEquals("https://appmaker.example/term-and-condition.php", app.nextStartedActivity.dataString)
        settings.settingItemSettingRate.performClick()
        // Rate opens a store link ending with the app's package id.
        assertTrue(app.nextStartedActivity.dataString!!.endsWith("id=" + activity.packageName))
        settings.settingItemSettingShare.performClick()
        // Share goes through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)

        // The premium text in the action bar also opens the paywall.
        settings.actionBarSetting.textPremium.performClick()
        idle()
        assertEquals(R.id.iapFragment, destination())
    }

    @Test
    fun feedbackIsSentToTheFeedbackServer() {
        // The server's URL goes into FeedbackClient's property, which the finally block clears and
        // the server stops even when an assertion fails.
        val server = FeedbackServer.start()
        System.setProperty(FeedbackClient.BASE_URL_PROPERTY, server.url)
        try {
            val home = openHome()
            (home.binding as FragmentHomeBinding).bottomNavHome.selectedItemId = R.id.item_bottom_nav_setting
            idle()
            ((home.settingsTab.value as SettingsFragment).binding as FragmentSettingBinding).settingItemSettingFeedback.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(android.R.id.edit)
            (dialog.window!!.decorView.findViewWithTag<EditText>(null) ?: findEdit(dialog)).setText("Love the video swaps")
            // The text field is taken by a null tag if the window has one, else the first EditText
            // findEdit reaches.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Sending happens off the main thread; this polls for up to 50 × 100 ms of real time,
            // idling the looper between checks.
            for (i in 0 until 50) {
                if (server.received.isNotEmpty()) break
                Thread.sleep(100)
                idle()
            }
            // single() also asserts that exactly one message arrived.
            assertEquals("Love the video swaps", server.received.single().message)
            assertEquals(FeedbackClient.CHANNEL, server.received.single().channelId)
        } finally {
            System.clearProperty(FeedbackClient.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    private fun findEdit(dialog: AlertDialog): EditText {
        // Depth-first: returns the view itself if it is an EditText, else the first match among a
        // group's children in order.
        fun find(view: android.view.View): EditText? = when (view) {
            is EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // !! fails the test when the dialog holds no EditText.
        return find(dialog.window!!.decorView)!!
    }
}
