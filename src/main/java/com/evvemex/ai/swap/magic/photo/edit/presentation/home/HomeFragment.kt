/*
 * Hosts a TrendingFragment, an UploadScreen and a SettingsFragment in a view pager that cannot be
 * swiped, with a bottom navigation bar whose selection listener receives the binding.
 * applyWindowStyle fills the pager adapter once and attaches it, wires the navigation and back
 * handling, then checks AppSettings for an image or video result left unsaved. If one exists, it
 * offers that result in a dialog. onResume logs a view event when the first or second tab is
 * current.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.home

import analytics.AnalyticsEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.BaseFragment
import com.applovin.exoplayer2.d.z_2
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.common.widget.viewpager.CustomViewPager
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.FragmentHomeBinding
import dialogactions.UnsavedResultDismissAction
import extensions.getStringRes
import homeui.HomeActions
import app.home.HomeTabListener
import homeui.UnsavedResultAcceptAction
import app.trending.TrendingFragment
import kotlin.jvm.internal.Ref
import screens.UploadScreen
import pager.TabPagerAdapter
import app.settings.SettingsFragment
import app.settings.AppSettings
import ui.MessageDialog
import app.prerequisite.ViewFinder
import app.ui.ScreenHelpers

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        const val DEFAULT_FLAG3 = 0
    }

    @JvmField
    var suppressUploadEvent = false

    /**
     * Each lazy value is created on first use and the same instance is returned afterwards. The
     * tabs placed in the adapter are therefore the objects that listeners are later set on.
     */
    val pagerAdapter = lazy {
        TabPagerAdapter(this)
    }

    val homeTab = lazy {
        TrendingFragment()
    }

    val mediaTab = lazy {
        UploadScreen()
    }

    val settingsTab = lazy {
        SettingsFragment()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        var id = R.id.bottom_nav_home
        val bottomNav = ViewFinder.findChildViewById(R.id.bottom_nav_home, view) as BottomNavigationView?
        if (bottomNav != null) {
            id = R.id.view_pager_home
            val pager = ViewFinder.findChildViewById(R.id.view_pager_home, view) as CustomViewPager?
            if (pager != null) {
                return FragmentHomeBinding(view as LinearLayoutCompat, bottomNav, pager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        with(binding.bottomNavHome) {
            // A null tint list turns off the bar's icon tinting, so the icons keep their own
            // colors.
            itemIconTintList = null
        }
        // Set on every view creation, on the same lazily created tab.
        homeTab.value.listener = HomeTabListener(this)
        val adapter = pagerAdapter.value
        val tabs = listOf<BaseFragment<*>>(homeTab.value, mediaTab.value, settingsTab.value)
        // Tabs are added only once, the adapter outlives the view
        if (adapter.fragments.isEmpty()) {
            adapter.fragments.addAll(tabs)
        }
        with(binding.viewPagerHome) {
            // Swiping is off. offscreenPageLimit equals the tab count, three here, so every tab
            // stays alive while another is shown.
            setPagingEnabled(false)
            this.adapter = pagerAdapter.value
            offscreenPageLimit = pagerAdapter.value.fragments.size
            setCurrentItem(0, false)
        }
        val homeBinding = binding
        with(homeBinding.bottomNavHome) {
            setOnItemReselectedListener(z_2(11))
            // The selection listener gets the binding read just above, not a later one.
            setOnItemSelectedListener(HomeTabListener(29, this@HomeFragment, homeBinding))
        }
        addBackCallback(HomeActions(this, 0))

        // Offer to save a result that was left unsaved, if there is one
        val store = AppSettings.instance
        // An image result counts only if ratio, originPath and resultPath are all non-null.
        // Otherwise a non-empty unsaved video path is needed, and with neither the method returns
        // without a dialog.
        val compareResultKey = AppSettings.unsavedImageData
        val result = store.get(compareResultKey) as CompareImageResult?
        if (result?.ratio == null || result.originPath == null || result.resultPath == null) {
            val videoPath = store.get(AppSettings.unsavedVideoData) as String?
            if (videoPath.isNullOrEmpty()) {
                return
            }
        }
        // Read again to choose the wording. For example, a complete image result gives isImage
        // true. An image result with a null resultPath, together with a stored video path, gives
        // false and the video texts.
        val imageResult = store.get(compareResultKey) as CompareImageResult?
        val isImage = imageResult?.ratio != null && imageResult.originPath != null && imageResult.resultPath != null
        showDialogUnsavedResult(isImage)
    }

    override fun onResume() {
        super.onResume()
        // Any other page, such as the settings tab at index 2, logs no view event.
        when (binding.viewPagerHome.currentItem) {
            0 -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.HOME_TAB_VIEW, null)
            }

            1 -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.MEDIA_TAB_VIEW, null)
            }
        }

    }

    /**
     * The same handled flag goes to both the accept and the dismiss actions, so they share it.
     */
    private fun showDialogUnsavedResult(isImage: Boolean) {
        val dialog = MessageDialog()
        val handled = Ref.BooleanRef()
        dialog.title = if (isImage) getStringRes(R.string.swap_result_unsaved_title_image) else getStringRes(
            R.string.swap_result_unsaved_title_video
        )
        dialog.message = if (isImage) getStringRes(R.string.swap_result_unsaved_description_image) else getStringRes(
            R.string.swap_result_unsaved_description_video
        )
        dialog.positiveText = getStringRes(R.string.swap_result_unsaved_accept)
        dialog.negativeText = getStringRes(R.string.swap_result_unsaved_decline)
        dialog.iconRes = R.drawable.ic_gallery_80
        dialog.onPositiveClick = UnsavedResultAcceptAction(handled, this@HomeFragment, isImage)
        dialog.onDismiss = UnsavedResultDismissAction(1, handled, isImage)
        dialog.show(childFragmentManager, dialog.tag)
    }
}
