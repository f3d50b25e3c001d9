/*
 * Holds the settings screen's views: action bar, banner, seven setting rows, the watermark switch,
 * the version text and a divider view. Unlike most bindings here it implements
 * androidx.viewbinding.ViewBinding, and its getRoot answers the NestedScrollView itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evvemex.ai.swap.magic.photo.edit.presentation.setting.SettingItem;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.banner.BannerView;

/**
 * Views of fragment_setting that the settings screen reads.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the whole settings page scrolls as one.
     */
    public final NestedScrollView rootView;
    public final ActionBarView actionBarSetting;
    public final BannerView bannerSetting;
    /**
     * The seven SettingItem fields share one type and differ only by name, so reads of the wrong
     * row still compile.
     */
    public final SettingItem settingItemSettingFeedback;
    public final SettingItem settingItemSettingGdpr;
    public final SettingItem settingItemSettingPrivacy;
    public final SettingItem settingItemSettingRate;
    public final SettingItem settingItemSettingShare;
    public final SettingItem settingItemSettingTerms;
    public final SettingItem settingItemSettingWatermark;
    /**
     * The watermark switch is a field of its own, separate from settingItemSettingWatermark.
     */
    public final SwitchCompat switchSettingWatermark;
    public final AppCompatTextView textSettingVersion;
    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    public final View viewSettingLine;

    /**
     * Thirteen arguments, seven of them SettingItem in a row: their order must match the field
     * order, because a swapped pair compiles unnoticed.
     */
    public FragmentSettingBinding(NestedScrollView rootView, ActionBarView actionBarSetting, BannerView bannerSetting,
            SettingItem settingItemSettingFeedback, SettingItem settingItemSettingGdpr, SettingItem settingItemSettingPrivacy,
            SettingItem settingItemSettingRate, SettingItem settingItemSettingShare, SettingItem settingItemSettingTerms,
            SettingItem settingItemSettingWatermark, SwitchCompat switchSettingWatermark, AppCompatTextView textSettingVersion,
            View viewSettingLine) {
        this.rootView = rootView;
        this.actionBarSetting = actionBarSetting;
        this.bannerSetting = bannerSetting;
        this.settingItemSettingFeedback = settingItemSettingFeedback;
        this.settingItemSettingGdpr = settingItemSettingGdpr;
        this.settingItemSettingPrivacy = settingItemSettingPrivacy;
        this.settingItemSettingRate = settingItemSettingRate;
        this.settingItemSettingShare = settingItemSettingShare;
        this.settingItemSettingTerms = settingItemSettingTerms;
        this.settingItemSettingWatermark = settingItemSettingWatermark;
        this.switchSettingWatermark = switchSettingWatermark;
        this.textSettingVersion = textSettingVersion;
        this.viewSettingLine = viewSettingLine;
    }

    /**
     * Narrows the return type to NestedScrollView, so callers need no cast to use its scroll
     * methods.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
