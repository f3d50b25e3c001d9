/*
 * Names the app's analytics events. eventName builds the name that is sent by putting an
 * underscore wherever a lowercase letter meets an uppercase one and then lowercasing everything.
 * variant adds the paywall's opening position and the ad baseline to that name and wraps it in an
 * EventBundle. Upper-case constants keep their underscores and are only lowercased.
 */
package analytics;

import java.util.Locale;

import tracking.EventBundle;

/**
 * The app's analytics events. Each is sent under its constant name in snake case
 * (SPLASH as "splash", paywallShown as "paywall_shown").
 */
public enum AnalyticsEvent {
    ADD_FACE_CLICK,
    ADD_FACE_CLICK_SECONDARY,
    ADD_FACE_FIRST_OPTION,
    ADD_FACE_FIRST_OPTION_ALT,
    ADD_FACE_SECOND_OPTION,
    ADD_FACE_SECOND_OPTION_ALT,
    CAMERA_TIPS_CLICK,
    CAMERA_TIPS_CONFIRM,
    CAMERA_TIPS_CONFIRMED,
    CAMERA_TIPS_SHOWN,
    CHANGE_FACE_GALLERY_PERMISSION_ALLOW,
    CHANGE_FACE_GALLERY_PERMISSION_DENY,
    CHANGE_FACE_GALLERY_PERMISSION_REQUEST,
    EDIT_ERROR_FIRST_MODE,
    EDIT_ERROR_SECOND_MODE,
    EDIT_PREMIUM_CLICK,
    EDIT_SWAP_CLICK,
    EDIT_SWAP_CLICK_ALT,
    EVENT_EDIT_CROP_FACE_CLICK,
    EVENT_EDIT_CROP_SHOW,
    EVENT_EDIT_MODEL_FACE_CLICK,
    EVENT_EDIT_MODEL_SHOW,
    EVENT_SHOW_POP_UP_DISCLAIMER_IN_MODEL_DETAIL_SCREEN,
    FACE_ERROR_FIRST_MODE,
    FACE_ERROR_SECOND_MODE,
    FACE_SWAP_SAVED_HOME,
    FACE_SWAP_SAVED_SHARE,
    GALLERY_ALTERNATE_TYPE,
    GALLERY_IMAGE_SELECTED,
    GALLERY_IMAGE_SELECTED_SECONDARY,
    GALLERY_PRIMARY,
    GALLERY_SECONDARY,
    GALLERY_TARGET_SELECTED,
    HOME_TAB_VIEW,
    IAP_SHOW,
    IMAGE_SAVED_QUICK,
    IMAGE_SAVED_TEMPLATE,
    MEDIA_TAB_VIEW,
    ONBOARDING,
    ONBOARDING_DONE,
    OPEN_PREMIUM,
    PHOTO_AI_SAVED_HOME,
    PHOTO_AI_SAVED_SHARE,
    RESULT_REMOVE_WATERMARK,
    SAVED_PREMIUM,
    SAVE_OTHER_MODE,
    SAVE_SUCCESS_PRIMARY,
    SAVE_SUCCESS_SECONDARY,
    SAVE_TEMPLATE,
    SETTING_TAB,
    SPLASH,
    SWAP_DONE,
    SWAP_DONE_SECONDARY,
    SWAP_ERROR_PRIMARY,
    SWAP_ERROR_SECONDARY,
    SWAP_LOADING_PRIMARY,
    SWAP_LOADING_SECONDARY,
    SWAP_RESULT_PRIMARY,
    SWAP_RESULT_SECONDARY,
    TEMPLATE_GALLERY_PERMISSION_REQUEST,
    TEMPLATE_GALLERY_PERMISSION_RESULT,
    TRENDING_CATEGORY_CLICK,
    TRENDING_PREMIUM,
    TRENDING_TAB,
    TRENDING_UPLOAD_CLICK,
    UPLOAD_SU,
    UPLOAD_TAB,
    UPLOAD_TAB_CLICK,
    UPLOAD_TEMPLATE,
    UPLOAD_TO_SETTING,
    UPLOAD_TO_TRENDING,
    /**
     * The camelCase constants are split at each change of case, so editFaceEvent is sent as
     * edit_face_event.
     */
    editFaceEvent,
    editTemplateEvent,
    paywallShown,
    planSelected,
    purchaseConversion,
    purchaseSuccess,
    restoreResult;

    public String eventName() {
        // Only a lowercase letter followed by an uppercase one matches. EVENT_EDIT_CROP_FACE_CLICK
        // has no match and becomes event_edit_crop_face_click, while restoreResult first becomes
        // restore_Result and then restore_result.
        return name().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
    }

    // The same event keyed by where the paywall was opened from and the ad baseline, without
    // parameters.
    public EventBundle variant(IconPosition position, AdAvailability baseline) {
        // For example, purchaseSuccess opened from REMOVE_WTM gives
        // purchase_success_remove_wtm_baseline.
        return new EventBundle(eventName() + "_" + position.value + "_" + baseline.value);
    }
}
