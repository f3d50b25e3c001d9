/*
 * Builds the settings screen's view binding by hand and wires its controls. createBinding inflates
 * the layout and looks up each required child in a fixed order. applyWindowStyle calls the base
 * implementation first, then attaches click and toggle listeners, fills in texts and shows the
 * GDPR item only when ads can be requested. onDebugReady hides the premium text, the banner, the
 * watermark item and the divider line. Both callbacks dereference binding with !!, so they throw
 * if the binding has not been created yet.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView

import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.banner.BannerView
import com.evvemex.ai.swap.magic.photo.edit.presentation.setting.SettingItem

import app.ui.binding.FragmentSettingBinding

import app.ads.AdLoaderFactory
import extensions.FlowHelper
import app.ui.BaseFragment
import app.prerequisite.ViewFinder

class SettingsFragment : BaseFragment<FragmentSettingBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.action_bar_setting
        // A lookup that returns null leaves the run block early, with missingId still holding that
        // view's id. missingId is advanced just before each lookup so it always names the view
        // being searched for.
        run {
            val actionBarSetting: ActionBarView =
                ViewFinder.findChildViewById(R.id.action_bar_setting, view) ?: return@run
            missingId = R.id.banner_setting
            val bannerSetting: BannerView =
                ViewFinder.findChildViewById(R.id.banner_setting, view) ?: return@run
            missingId = R.id.setting_item_setting_creation
            // The creation and gallery items are only checked for presence and are not passed to
            // the binding.
            ViewFinder.findChildViewById<SettingItem>(R.id.setting_item_setting_creation, view) ?: return@run
            missingId = R.id.setting_item_setting_feedback
            val settingItemSettingFeedback: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_feedback, view) ?: return@run
            missingId = R.id.setting_item_setting_gallery
            ViewFinder.findChildViewById<SettingItem>(R.id.setting_item_setting_gallery, view) ?: return@run
            missingId = R.id.setting_item_setting_gdpr
            val settingItemSettingGdpr: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_gdpr, view) ?: return@run
            missingId = R.id.setting_item_setting_privacy
            val settingItemSettingPrivacy: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_privacy, view) ?: return@run
            missingId = R.id.setting_item_setting_rate
            val settingItemSettingRate: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_rate, view) ?: return@run
            missingId = R.id.setting_item_setting_share
            val settingItemSettingShare: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_share, view) ?: return@run
            missingId = R.id.setting_item_setting_terms
            val settingItemSettingTerms: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_terms, view) ?: return@run
            missingId = R.id.setting_item_setting_watermark
            val settingItemSettingWatermark: SettingItem =
                ViewFinder.findChildViewById(R.id.setting_item_setting_watermark, view) ?: return@run
            missingId = R.id.switch_setting_watermark
            val switchSettingWatermark: SwitchCompat =
                ViewFinder.findChildViewById(R.id.switch_setting_watermark, view) ?: return@run
            missingId = R.id.text_setting_version
            val textSettingVersion: AppCompatTextView =
                ViewFinder.findChildViewById(R.id.text_setting_version, view) ?: return@run
            missingId = R.id.view_setting_line
            val viewSettingLine: View =
                ViewFinder.findChildViewById(R.id.view_setting_line, view) ?: return@run
            // Reached only when every lookup succeeded. The root is cast to NestedScrollView, so a
            // layout with a different root type throws ClassCastException here.
            return FragmentSettingBinding(
                view as NestedScrollView,
                actionBarSetting,
                bannerSetting,
                settingItemSettingFeedback,
                settingItemSettingGdpr,
                settingItemSettingPrivacy,
                settingItemSettingRate,
                settingItemSettingShare,
                settingItemSettingTerms,
                settingItemSettingWatermark,
                switchSettingWatermark,
                textSettingVersion,
                viewSettingLine
            )
        }
        // Reached only when a lookup failed. The id is turned into its resource name so the
        // exception names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDebugReady() {
        // The watermark switch itself is not hidden here, only its setting item and the divider
        // line.
        binding!!.apply {
            FlowHelper.hide(actionBarSetting.textPremium)
            FlowHelper.hide(bannerSetting)
            FlowHelper.hide(settingItemSettingWatermark)
            FlowHelper.hide(viewSettingLine)
        }
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        binding!!.apply {
            // Each clickable control gets its own MenuClickListener index, running from 0 for the
            // premium text to 7 for the GDPR item.
            actionBarSetting.textPremium.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 0)
            )
            bannerSetting.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 1)
            )
            // The ToggleListener receives both the fragment and the binding, because this inside
            // apply refers to the binding.
            switchSettingWatermark.setOnCheckedChangeListener(
                ToggleListener(this@SettingsFragment, this)
            )
            settingItemSettingFeedback.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 2)
            )
            settingItemSettingRate.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 3)
            )
            settingItemSettingShare.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 4)
            )
            settingItemSettingPrivacy.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 5)
            )
            settingItemSettingTerms.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 6)
            )
            settingItemSettingGdpr.setOnClickListener(
                MenuClickListener(this@SettingsFragment, 7)
            )
            // The banner title is built as the app name, a space, and then the title-ending
            // string.
            bannerSetting.textTitle.text =
                FlowHelper.getString(R.string.app_name) + " " + FlowHelper.getString(R.string.setting_banner_title_end)
            // The version label is a fixed string appended to the localized prefix, not a value
            // read from package info.
            textSettingVersion.text = FlowHelper.getString(R.string.setting_version) + " 1.2.0"

            // activity is null when the fragment is detached. In that case the GDPR item is hidden
            // without asking the ad loader.
            val ctx = activity
            val gdprItem = settingItemSettingGdpr
            if (ctx != null && AdLoaderFactory.get(ctx).canRequestAds(ctx)) {
                FlowHelper.show(gdprItem)
            } else {
                FlowHelper.hide(gdprItem)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
