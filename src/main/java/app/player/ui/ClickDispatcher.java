/*
 * Handles a click by running one of twenty-two behaviours, chosen by the integer action fixed at
 * construction, on an owner cast to the type that action expects. Depending on the action it
 * dismisses dialogs, toggles video playback, changes player track parameters, logs analytics
 * events, navigates between screens, clears or unmasks text fields, or saves a chosen language and
 * applies its locale. Each id must be paired with an owner of the matching type, or the cast fails
 * with ClassCastException at click time. Any id outside 0 to 20 falls to the language-selection
 * case. The two final fields are the only state, and no case shares anything with another.
 */
package app.player.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.Player;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import analytics.IconPosition;
import app.camera.Action;
import app.camera.CameraTipsDialog;
import app.edit.state.EditFragmentState;
import app.edit.state.SwapErrorDialog;
import app.facedetect.FaceDialogCallback;
import dialogs.ViewTags;
import app.imageresult.ImageResultFragment;
import tracking.TrackingConfigStore;
import app.languagelist.LanguageAdapter;
import app.languagelist.LanguageClickHandler;
import app.prefs.PreferenceStore;
import app.settings.AppSettings;
import app.settings.RemoteConfig;
import app.template.VideoTemplateFragment;
import app.trending.TrendingFragment;
import app.ui.BaseFragment;
import app.ui.BaseSheetFragment;
import app.ui.binding.CameraScreenBinding;
import app.ui.binding.VideoResultBinding;
import app.ui.binding.VideoTemplateBinding;
import videoresult.VideoResultFragment;
import app.viewutil.FlowHelper;
import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading.SwapLoadingFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.splash.OnboardingFragment;
import com.facebook.login.DeviceAuthDialog;
import com.norridor.data.model.Language;
import com.norridor.data.model.LanguageSelector;
import com.norridor.ui.fragment.language.CommonLanguageFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;
import androidx.core.os.BundleKt;
import app.ui.ScreenHelpers;
import player.VideoPlayer;

/**
 * One instance serves one view, and the class is reused across unrelated screens, so what a click
 * does depends only on the action value passed to the constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch case in onClick. Values 0 to 20 have their own cases, and every other
     * value, negative ones included, reaches the default language case.
     */
    public final int action;
    /**
     * Receiver of the click, held as Object. For example, it must be a SettingsDialogHolder for
     * actions 0 and 2, a SettingsViewHolder for 1 and a CameraScreenBinding for 4.
     */
    public final Object owner;

    public ClickDispatcher(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // The action id selects which owner type and click handling apply.
    @Override
    public final void onClick(View view) {
        Object target = this.owner;
        switch (this.action) {
            case 0:
                PlayerControls audioControls = ((SettingsDialogHolder) target).m;
                Player audioPlayer = audioControls.l0;
                // Does nothing without a player or when isCommandAvailable(29) is false. Otherwise the current
                // parameters from getTrackParameters() are copied into a builder, changed, and applied with
                // setTrackParameters.
                if (audioPlayer != null && ((BasePlayer) audioPlayer).isCommandAvailable(29)) {
                    // The builder is seeded from the player's current parameters, so the new
                    // w2.j_2 differs only in what a(1) and g(1) set. The existing parameter object
                    // is never changed here; a new one is built and applied.
                    w2.j_2 audioParameters = ((VideoPlayer) audioControls.l0).getTrackParameters();
                    Player audioTarget = audioControls.l0;
                    // getClass() throws NullPointerException if getTrackParameters returned null,
                    // so the builder is never created from a null source.
                    audioParameters.getClass();
                    w2.i_2 audioBuilder = new w2.i_2(audioParameters);
                    audioBuilder.a(1);
                    audioBuilder.g(1);
                    w2.j_2 newAudioParameters = new w2.j_2(audioBuilder);
                    ((VideoPlayer) audioTarget).setTrackParameters(newAudioParameters);
                    // The auto label is written into slot 1 of audioControls.h.j after the new
                    // parameters are applied, and the popup audioControls.m closes last.
                    String autoLabel = audioControls.getResources().getString(R.string.exo_track_selection_auto);
                    audioControls.h.j[1] = autoLabel;
                    audioControls.m.dismiss();
                    return;
                }
                return;
            case 1:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) target;
                int holderInit = SettingsViewHolder.g;
                // The clicked row decides the result. Row 0 passes settingsControls.i to e() and
                // row 1 passes settingsControls.k, both with anchor B. Any other position,
                // including RecyclerView.NO_POSITION (-1) for a detached holder, only dismisses
                // the popup.
                int bindingAdapterPosition = settingsViewHolder.getBindingAdapterPosition();
                PlayerControls settingsControls = settingsViewHolder.f;
                View anchor = settingsControls.B;
                if (bindingAdapterPosition == 0) {
                    // getClass() throws if the anchor view is null, so e() never gets a null
                    // anchor.
                    anchor.getClass();
                    settingsControls.e(settingsControls.i, anchor);
                    return;
                } else if (bindingAdapterPosition != 1) {
                    settingsControls.m.dismiss();
                    return;
                } else {
                    anchor.getClass();
                    settingsControls.e(settingsControls.k, anchor);
                    return;
                }
            case 2:
                PlayerControls textControls = ((SettingsDialogHolder) target).m;
                Player textPlayer = textControls.l0;
                // Uses the same guard and copy-modify-apply sequence as case 0, but the builder
                // gets a(3) and its field v is set to -3. No label is written before the popup
                // closes.
                if (textPlayer != null && ((BasePlayer) textPlayer).isCommandAvailable(29)) {
                    w2.j_2 textParameters = ((VideoPlayer) textControls.l0).getTrackParameters();
                    Player textTarget = textControls.l0;
                    textParameters.getClass();
                    w2.i_2 textBuilder = new w2.i_2(textParameters);
                    textBuilder.a(3);
                    textBuilder.v = -3;
                    w2.j_2 newTextParameters = new w2.j_2(textBuilder);
                    ((VideoPlayer) textTarget).setTrackParameters(newTextParameters);
                    textControls.m.dismiss();
                    return;
                }
                return;
            case 3:
                BaseSheetFragment baseSheetFragment = (BaseSheetFragment) target;
                // checkNotNullParameter throws if the owner is null; the string argument only
                // labels that exception.
                Intrinsics.checkNotNullParameter(baseSheetFragment, "this$0");
                baseSheetFragment.dismiss();
                return;
            case 4:
                CameraScreenBinding cameraScreenBinding = (CameraScreenBinding) target;
                Intrinsics.checkNotNullParameter(cameraScreenBinding, "$this_with");
                cameraScreenBinding.camera.takePictureSnapshot();
                return;
            case 5:
                CameraTipsDialog cameraTipsDialog = (CameraTipsDialog) target;
                Intrinsics.checkNotNullParameter(cameraTipsDialog, "this$0");
                // The dialog is dismissed before the optional callback runs. A null callback makes
                // the click a plain dismiss.
                cameraTipsDialog.dismiss();
                Action tipsAction = cameraTipsDialog.callback;
                if (tipsAction != null) {
                    tipsAction.run();
                    return;
                }
                return;
            case 6:
                SwapErrorDialog swapErrorDialog = (SwapErrorDialog) target;
                Intrinsics.checkNotNullParameter(swapErrorDialog, "this$0");
                EditFragmentState editFragmentState = swapErrorDialog.callback;
                // Without a callback nothing happens, not even a dismissal. With one, the dialog
                // held in the callback's state is dismissed rather than swapErrorDialog directly.
                if (editFragmentState != null) {
                    DialogFragment errorDialog = editFragmentState.state;
                    errorDialog.dismiss();
                    EditFragment editFragment = editFragmentState.fragment;
                    // Edit mode ordinal 0 logs EDIT_ERROR_FIRST_MODE and ordinal 1 logs
                    // EDIT_ERROR_SECOND_MODE. Higher ordinals log nothing, but
                    // onSwapErrorDismissed still runs for every mode.
                    int ordinal = editFragment.editMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ScreenHelpers.logEvent(errorDialog, AnalyticsEvent.EDIT_ERROR_SECOND_MODE, null);
                        }
                    } else {
                        ScreenHelpers.logEvent(errorDialog, AnalyticsEvent.EDIT_ERROR_FIRST_MODE, null);
                    }
                    editFragment.onSwapErrorDismissed();
                    return;
                }
                return;
            case 7:
                SwapLoadingFragment swapLoadingFragment = (SwapLoadingFragment) target;
                Intrinsics.checkNotNullParameter(swapLoadingFragment, "this$0");
                swapLoadingFragment.handleBack();
                return;
            case 8:
                ImageResultFragment imageResultFragment = (ImageResultFragment) target;
                Intrinsics.checkNotNullParameter(imageResultFragment, "this$0");
                // The event is logged before navigating. The bundle carries
                // IconPosition.REMOVE_WTM under FROM_POSITION_KEY, the same key case 12 fills with
                // FTUS or AS.
                ScreenHelpers.logEvent(imageResultFragment, AnalyticsEvent.RESULT_REMOVE_WATERMARK, null);
                Pair[] removeWatermarkArgs = new Pair[1];
                removeWatermarkArgs[0] = new Pair<>("FROM_POSITION_KEY", IconPosition.REMOVE_WTM);
                BaseFragment.navigateTo(imageResultFragment, R.id.iapFragment, BundleKt.bundleOf(removeWatermarkArgs), 12);
                return;
            case 9:
                VideoResultFragment videoResultFragment = (VideoResultFragment) target;
                Intrinsics.checkNotNullParameter(videoResultFragment, "this$0");
                VideoPlayer resultPlayer = videoResultFragment.player;
                // Play/pause toggle. A null player, or one that is not playing, takes the start
                // branch and hides the icon; otherwise pause() runs and the icon is shown.
                if (resultPlayer == null || !resultPlayer.isPlaying()) {
                    VideoPlayer startingResultPlayer = videoResultFragment.player;
                    if (startingResultPlayer != null) {
                        startingResultPlayer.setPlayWhenReady(true);
                    }
                    ViewBinding playingResultBinding = videoResultFragment.binding;
                    // checkNotNull throws once the fragment's binding has been cleared, so this
                    // case works only while the binding is set. The same holds for the pause
                    // branch below.
                    Intrinsics.checkNotNull(playingResultBinding);
                    AppCompatImageView resultPlayIcon = ((VideoResultBinding) playingResultBinding).imageVideoResultPlay;
                    Intrinsics.checkNotNullExpressionValue(resultPlayIcon, "imageVideoResultPlay");
                    FlowHelper.hide(resultPlayIcon);
                    return;
                }
                VideoPlayer pausingResultPlayer = videoResultFragment.player;
                if (pausingResultPlayer != null) {
                    pausingResultPlayer.pause();
                }
                ViewBinding pausedResultBinding = videoResultFragment.binding;
                Intrinsics.checkNotNull(pausedResultBinding);
                AppCompatImageView resultPauseIcon = ((VideoResultBinding) pausedResultBinding).imageVideoResultPlay;
                Intrinsics.checkNotNullExpressionValue(resultPauseIcon, "imageVideoResultPlay");
                FlowHelper.show(resultPauseIcon);
                return;
            case 10:
                VideoTemplateFragment videoTemplateFragment = (VideoTemplateFragment) target;
                Intrinsics.checkNotNullParameter(videoTemplateFragment, "this$0");
                VideoPlayer templatePlayer = videoTemplateFragment.player;
                // Same toggle as case 9, applied to the template fragment's player and its
                // imageTemplateVideoPlay icon.
                if (templatePlayer == null || !templatePlayer.isPlaying()) {
                    VideoPlayer startingTemplatePlayer = videoTemplateFragment.player;
                    if (startingTemplatePlayer != null) {
                        startingTemplatePlayer.setPlayWhenReady(true);
                    }
                    ViewBinding playingTemplateBinding = videoTemplateFragment.binding;
                    Intrinsics.checkNotNull(playingTemplateBinding);
                    AppCompatImageView templatePlayIcon = ((VideoTemplateBinding) playingTemplateBinding).imageTemplateVideoPlay;
                    Intrinsics.checkNotNullExpressionValue(templatePlayIcon, "imageTemplateVideoPlay");
                    FlowHelper.hide(templatePlayIcon);
                    return;
                }
                VideoPlayer pausingTemplatePlayer = videoTemplateFragment.player;
                if (pausingTemplatePlayer != null) {
                    pausingTemplatePlayer.pause();
                }
                ViewBinding pausedTemplateBinding = videoTemplateFragment.binding;
                Intrinsics.checkNotNull(pausedTemplateBinding);
                AppCompatImageView templatePauseIcon = ((VideoTemplateBinding) pausedTemplateBinding).imageTemplateVideoPlay;
                Intrinsics.checkNotNullExpressionValue(templatePauseIcon, "imageTemplateVideoPlay");
                FlowHelper.show(templatePauseIcon);
                return;
            case 11:
                ViewTags viewTags = (ViewTags) target;
                Intrinsics.checkNotNullParameter(viewTags, "this$0");
                viewTags.dismiss();
                FaceDialogCallback faceDialogCallback = viewTags.callback;
                if (faceDialogCallback != null) {
                    FaceDetectFragment faceDetectFragment = faceDialogCallback.fragment;
                    // The dialog is already dismissed even when no callback is set. Target mode
                    // ordinal 1 logs FACE_ERROR_SECOND_MODE. Ordinal 0 logs FACE_ERROR_FIRST_MODE
                    // only if the edit mode ordinal is also 0; any other combination logs nothing.
                    int faceMode = faceDetectFragment.targetMode.ordinal();
                    ViewTags faceDialog = faceDialogCallback.dialog;
                    if (faceMode != 0) {
                        if (faceMode == 1) {
                            ScreenHelpers.logEvent(faceDialog, AnalyticsEvent.FACE_ERROR_SECOND_MODE, null);
                        }
                    } else if (faceDetectFragment.editMode.ordinal() == 0) {
                        ScreenHelpers.logEvent(faceDialog, AnalyticsEvent.FACE_ERROR_FIRST_MODE, null);
                    }
                    // TRUE is stored under faceDialogShownKey before onContinue is invoked, so the
                    // flag is saved even if the continuation throws.
                    AppSettings.instance.put(Boolean.TRUE, AppSettings.faceDialogShownKey);
                    faceDialogCallback.onContinue.invoke();
                    return;
                }
                return;
            case 12:
                OnboardingFragment onboardingFragment = (OnboardingFragment) target;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                AnalyticsEvent onboardingEvent = AnalyticsEvent.ONBOARDING_DONE;
                Pair[] onboardingParams = new Pair[1];
                AnalyticsParam firstOpenParam = AnalyticsParam.FIRST_OPEN;
                PreferenceStore prefs = AppSettings.instance;
                Boolean firstOpen = AppSettings.isReady;
                // The value is AppSettings.isReady as read at click time.
                onboardingParams[0] = new Pair<>(firstOpenParam, firstOpen);
                ScreenHelpers.logEvent(onboardingFragment, onboardingEvent, MapsKt.mapOf(onboardingParams));
                // The order is fixed: the event is logged, onboardingAccepted is saved as TRUE,
                // then the home screen opens. The purchase screen is pushed on top only when
                // AppSettings.isLoaded is false and RemoteConfig.showIapAfterOnboarding is true.
                prefs.put(Boolean.TRUE, AppSettings.onboardingAccepted);
                BaseFragment.navigateAndRefresh(onboardingFragment, R.id.homeFragment, null, null, 62);
                if (!AppSettings.isLoaded && RemoteConfig.showIapAfterOnboarding) {
                    // The source position follows isReady again: true gives FTUS and false gives
                    // AS.
                    IconPosition iapSource = AppSettings.isReady ? IconPosition.FTUS : IconPosition.AS;
                    BaseFragment.navigateTo(onboardingFragment, R.id.iapFragment, BundleKt.bundleOf(new Pair<>("FROM_POSITION_KEY", iapSource)), 12);
                    return;
                }
                return;
            case 13:
                TrendingFragment trendingFragment = (TrendingFragment) target;
                Intrinsics.checkNotNullParameter(trendingFragment, "this$0");
                ScreenHelpers.logEvent(trendingFragment, AnalyticsEvent.TRENDING_PREMIUM, null);
                BaseFragment.navigateTo(trendingFragment, R.id.iapFragment, null, 14);
                return;
            case 14:
                com.facebook.internal.WebDialog facebookDialog = (com.facebook.internal.WebDialog) target;
                int facebookDialogInit = com.facebook.internal.WebDialog.o;
                Intrinsics.checkNotNullParameter(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            case 15:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) target;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.g();
                return;
            case 16:
                com.google.android.material.datepicker.m_2 picker = (com.google.android.material.datepicker.m_2) target;
                int pickerInit = com.google.android.material.datepicker.m_2.A;
                picker.d();
                throw null;
            case 17:
                ig.d_2 clearTextDelegate = (ig.d_2) target;
                // A null EditText skips everything. A null Editable skips only the clear, and q()
                // still runs. The Editable is cleared in place, so the same field object stays
                // attached.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 18:
                ((ig.k_2) target).u();
                return;
            case 19:
                ig.v_2 passwordDelegate = (ig.v_2) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // Flips between masked and plain text. An existing
                    // PasswordTransformationMethod is removed; any other method, or none, is
                    // replaced by the shared instance. The cursor end is read before the change
                    // and set again afterwards, except when it is negative (-1 means no
                    // selection).
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.f;
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            case 20:
                ((LanguageClickHandler) target).onClick(view);
                return;
            default:
                CommonLanguageFragment commonLanguageFragment = (CommonLanguageFragment) target;
                int languageInit = CommonLanguageFragment.j;
                Intrinsics.checkNotNullParameter(commonLanguageFragment, "this$0");
                // Logs click_selected_language_md, then takes the first item in the adapter's
                // current list whose isCheck() is true. Any later checked items are ignored.
                ScreenHelpers.logEvent(commonLanguageFragment, "click_selected_language_md", null);
                List currentList = ((LanguageAdapter) commonLanguageFragment.adapter.getValue()).differ.currentList;
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Object selected = null;
                for (Object item : currentList) {
                    if (((LanguageSelector) item).isCheck()) {
                        selected = item;
                        break;
                    }
                }
                LanguageSelector selector = (LanguageSelector) selected;
                Language language;
                String countryCode;
                // Falls back to the English country code when no item is checked, the item has no
                // language, or the language has no code. For example, an empty list yields the
                // English code.
                if (selector == null || (language = selector.getLanguage()) == null
                        || (countryCode = language.getCountryCode()) == null) {
                    countryCode = Language.ENGLISH.getCountryCode();
                }
                // The code is stored under pref_language_code with apply(), which writes to disk
                // asynchronously. This happens before any locale change, so the choice is saved
                // even if a later step throws.
                Lazy languageManager = commonLanguageFragment.languageManager;
                ((SharedPreferences) ((TrackingConfigStore) languageManager.getValue()).preferences.getValue()).edit().putString("pref_language_code", countryCode).apply();
                TrackingConfigStore trackingConfigStore = (TrackingConfigStore) languageManager.getValue();
                trackingConfigStore.getClass();
                Intrinsics.checkNotNullParameter(countryCode, "languageCode");
                // The country code is passed as the Locale's language argument, so the resulting
                // Locale has a language and no country.
                Locale locale = new Locale(countryCode);
                // The locale is applied twice: through updateConfiguration on
                // trackingConfigStore.context's resources, then onto the configuration read from
                // the fragment's context.
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                Context context = trackingConfigStore.context;
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
                Context fragmentContext = commonLanguageFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext(...)");
                Locale fragmentLocale = new Locale(countryCode);
                Locale.setDefault(fragmentLocale);
                // The fragment's configuration gets both the locale and a layout direction derived
                // from it, so right-to-left languages also switch layout direction. The process
                // default locale is set again first.
                Configuration fragmentConfiguration = fragmentContext.getResources().getConfiguration();
                fragmentConfiguration.setLocale(fragmentLocale);
                fragmentConfiguration.setLayoutDirection(fragmentLocale);
                Intrinsics.checkNotNullExpressionValue(fragmentContext.createConfigurationContext(fragmentConfiguration), "createConfigurationContext(...)");
                if (Intrinsics.areEqual(countryCode, Language.ENGLISH.getCountryCode())) {
                    commonLanguageFragment.openNextScreen();
                    return;
                } else {
                    commonLanguageFragment.openNextScreen();
                    return;
                }
        }
    }
}
