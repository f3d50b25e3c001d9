/*
 * Result callback shared by six screens, where the kind picks both the host fragment and the
 * branch that each method runs. run shows a loading dialog for kinds 0, 2, 4 and any other value
 * outside 0 to 4. onFailure dismisses that dialog and toasts the payload's message. onSuccess
 * dismisses any dialog that run showed, then casts the payload to the type its kind expects: a
 * navigation argument, a list to submit, a save state or a compare result. onSkip does nothing.
 */
package app.camera;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.swap.actions.ActionLambda;
import analytics.AnalyticsEvent;
import androidx.viewbinding.ViewBinding;
import buttons.ButtonType;
import callback.ResultCallback;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.Pair;
import app.ui.binding.CompareBinding;
import app.ui.binding.EditBinding;
import app.ui.binding.FragmentSwapResultBinding;
import databinding.FragmentGalleryBinding;
import app.ui.binding.TrendingBinding;
import extensions.FlowHelper;
import app.imageresult.ImageResultFragment;
import app.result.PayloadHolder;
import app.settings.AppSettings;
import app.swap.result.FragmentHolder;
import app.swap.result.ImagePathState;
import swapresult.SaveToastStyler;
import app.ui.BaseFragment;
import util.Checks;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult;
import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import androidx.core.os.BundleKt;
import app.ui.ScreenHelpers;

public final class FragmentActionCallback implements ResultCallback {
    // Selects which host fragment this callback serves.
    public final int kind;
    /**
     * Cast in every method to the type its kind expects: 0 CameraFragment, 1 EditFragment, 2
     * SwapResultFragment, 3 ImageResultFragment, 4 GalleryFragment, any other
     * TrendingSeeAllFragment. A mismatch throws ClassCastException.
     */
    public final BaseFragment host;
    /**
     * Read for its message on failure and for its payload field on success; that value's runtime
     * type must match what the kind's branch casts it to.
     */
    public final PayloadHolder payload;

    /**
     * Argument order is host, payload, kind. The kind is not range-checked, so any value other
     * than 0 to 4 selects the trending branch.
     */
    public FragmentActionCallback(BaseFragment baseFragment, PayloadHolder payloadHolder, int kind) {
        this.kind = kind;
        this.host = baseFragment;
        this.payload = payloadHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.host;
                cameraFragment.showDialog();
                break;
            // Kinds 1 and 3 open no dialog here, so their success branches dismiss none either.
            case 1:
                break;
            case 2:
                SwapResultFragment swapResultFragment = (SwapResultFragment) this.host;
                swapResultFragment.showDialog();
                break;
            case 3:
                break;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) this.host;
                galleryFragment.showDialog();
                break;
            default:
                TrendingSeeAllFragment trendingSeeAllFragment = (TrendingSeeAllFragment) this.host;
                trendingSeeAllFragment.showDialog();
                break;
        }
    }

    @Override
    public final void onFailure() {
        // Kind 1 ignores failure. Kind 3 only toasts because run() opened no dialog for it.
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.host;
                cameraFragment.dismissDialog();
                cameraFragment.showToast(this.payload.getMessage());
                break;
            case 2:
                SwapResultFragment swapResultFragment = (SwapResultFragment) this.host;
                swapResultFragment.dismissDialog();
                swapResultFragment.showToast(this.payload.getMessage());
                break;
            case 3:
                ImageResultFragment imageResultFragment = (ImageResultFragment) this.host;
                String message = this.payload.getMessage();
                imageResultFragment.showToast(message);
                break;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) this.host;
                galleryFragment.dismissDialog();
                galleryFragment.showToast(this.payload.getMessage());
                break;
            default:
                TrendingSeeAllFragment trendingSeeAllFragment = (TrendingSeeAllFragment) this.host;
                trendingSeeAllFragment.dismissDialog();
                trendingSeeAllFragment.showToast(this.payload.getMessage());
                break;
        }
    }

    /**
     * Empty for every kind, so skipping leaves any dialog that run showed in place.
     */
    @Override
    public final void onSkip() {
    }

    @Override
    public final void onSuccess() {
        // Every branch except 1 and 3 dismisses the dialog first, because only the other kinds
        // opened one in run.
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.host;
                cameraFragment.dismissDialog();
                // The image URI is passed as text through String.valueOf, so a null payload
                // arrives as "null"; the fragment's edit mode travels with it under EDIT_MODE_KEY.
                BaseFragment.navigateTo(cameraFragment, R.id.faceDetectFragment, BundleKt.bundleOf(new Pair("IMAGE_URI_KEY", String.valueOf(this.payload.payload)), new Pair("EDIT_MODE_KEY", cameraFragment.editMode)), 12);
                break;
            case 1:
                // Kind 1 requires the binding and submits the payload, cast to a List, to the
                // faces collection.
                EditFragment editFragment = (EditFragment) this.host;
                ViewBinding viewBinding = editFragment.binding;
                Checks.notNull(viewBinding);
                List list = (List) this.payload.payload;
                ((EditBinding) viewBinding).collectionEditFaces.submitList(list);
                break;
            case 2:
                SwapResultFragment swapResultFragment = (SwapResultFragment) this.host;
                swapResultFragment.dismissDialog();
                // With autoSave set, all unsaved state is cleared. Otherwise only the
                // unsaved video entry is reset to null.
                if (swapResultFragment.getViewModel().autoSave) {
                    AppSettings.instance.clearUnsaved();
                } else {
                    AppSettings.instance.put(null, AppSettings.unsavedVideoData);
                }
                // Mode ordinal 0 logs the primary save event, ordinal 1 the secondary one, and any
                // later mode logs nothing.
                int ordinal = swapResultFragment.getViewModel().mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenHelpers.logEvent(swapResultFragment, AnalyticsEvent.SAVE_SUCCESS_SECONDARY, null);
                    }
                } else {
                    ScreenHelpers.logEvent(swapResultFragment, AnalyticsEvent.SAVE_SUCCESS_PRIMARY, null);
                }
                // The toast uses the inflated save-success layout as its custom view, which
                // SaveToastStyler styles before setView; it shows for the short duration.
                SaveToastStyler toastStyler = SaveToastStyler.INSTANCE;
                Toast toast = new Toast(swapResultFragment.requireContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = swapResultFragment.getLayoutInflater().inflate(R.layout.dialog_save_success, null);
                // Inflating with a null parent returns the layout's root view, which is checked
                // for null before it is styled.
                Checks.notNullValue(view, "inflate(...)");
                toastStyler.invoke(view, toast);
                toast.setView(view);
                toast.show();
                // A null ImagePathState ends the branch after the toast. A watermarked result
                // refreshes the swap result destination; otherwise the full_save interstitial runs
                // with an ActionLambda that holds the fragment and the state.
                ImagePathState imagePathState = (ImagePathState) this.payload.payload;
                if (imagePathState != null) {
                    if (imagePathState.hasWatermark) {
                        BaseFragment.refreshHost(swapResultFragment, R.id.swapResultFragment, 6);
                        break;
                    } else {
                        ScreenHelpers.showInterstitial(swapResultFragment, "full_save", new ActionLambda(3, swapResultFragment, imagePathState));
                        break;
                    }
                }
                break;
            case 3:
                // When the compare result is null, nothing else happens: the view model, saved
                // data and shimmer are all left as they are.
                CompareImageResult compareImageResult = (CompareImageResult) this.payload.payload;
                if (compareImageResult != null) {
                    ImageResultFragment imageResultFragment = (ImageResultFragment) this.host;
                    // The result is stored in the view model and also saved as unsaved image data
                    // before any view is touched.
                    CompareImageResult result = imageResultFragment.getViewModel().result = (CompareImageResult) this.payload.payload;
                    AppSettings.instance.put(result, AppSettings.unsavedImageData);
                    ViewBinding shimmerStopBinding = imageResultFragment.binding;
                    // The binding field is read and checked again before each use. The shimmer is
                    // stopped before it is hidden.
                    Checks.notNull(shimmerStopBinding);
                    ((CompareBinding) shimmerStopBinding).shimmerImageResult.stopShimmer();
                    ViewBinding shimmerBinding = imageResultFragment.binding;
                    Checks.notNull(shimmerBinding);
                    ShimmerFrameLayout shimmerImageResult = ((CompareBinding) shimmerBinding).shimmerImageResult;
                    Checks.notNullValue(shimmerImageResult, "shimmerImageResult");
                    FlowHelper.hide(shimmerImageResult);
                    // The ratio may be null and is handled below. Both paths go to loadImage
                    // exactly as read.
                    Float ratio = compareImageResult.getRatio();
                    String originPath = compareImageResult.getOriginPath();
                    String resultPath = compareImageResult.getResultPath();
                    ConstraintSet constraintEditor = new ConstraintSet();
                    ViewBinding rootBinding = imageResultFragment.binding;
                    Checks.notNull(rootBinding);
                    constraintEditor.clone(((CompareBinding) rootBinding).constraintImageResultRootLayout);
                    // The ratio is written as 1 over its inverse. A ratio of 0.5 gives 1/0.5 =
                    // 2.0, so "1:2.0"; a null ratio falls back to 1.0 and gives "1:1.0".
                    constraintEditor.getConstraint(R.id.frame_image_result_container).layout.dimensionRatio = "1:" + (1 / (ratio != null ? ratio.floatValue() : 1.0f));
                    ViewBinding rootLayoutBinding = imageResultFragment.binding;
                    Checks.notNull(rootLayoutBinding);
                    ConstraintLayout constraintImageResultRootLayout = ((CompareBinding) rootLayoutBinding).constraintImageResultRootLayout;
                    constraintEditor.applyTo(constraintImageResultRootLayout);
                    // After the cloned set is applied, the layout's stored constraint set is
                    // cleared and a layout pass is requested so the new ratio is laid out.
                    constraintImageResultRootLayout.setConstraintSet(null);
                    constraintImageResultRootLayout.requestLayout();
                    ViewBinding originBinding = imageResultFragment.binding;
                    Checks.notNull(originBinding);
                    AppCompatImageView imageImageResultOrigin = ((CompareBinding) originBinding).imageImageResultOrigin;
                    Checks.notNullValue(imageImageResultOrigin, "imageImageResultOrigin");
                    // The origin and result images load from their paths with the same extra
                    // arguments; the compare view is then shown.
                    FlowHelper.loadImage(imageImageResultOrigin, originPath, true, null, 12);
                    ViewBinding resultBinding = imageResultFragment.binding;
                    Checks.notNull(resultBinding);
                    AppCompatImageView imageImageResultResult = ((CompareBinding) resultBinding).imageImageResultResult;
                    Checks.notNullValue(imageImageResultResult, "imageImageResultResult");
                    FlowHelper.loadImage(imageImageResultResult, resultPath, true, null, 12);
                    ViewBinding compareBinding = imageResultFragment.binding;
                    Checks.notNull(compareBinding);
                    AppCompatImageView imageImageResultCompare = ((CompareBinding) compareBinding).imageImageResultCompare;
                    Checks.notNullValue(imageImageResultCompare, "imageImageResultCompare");
                    FlowHelper.show(imageImageResultCompare);
                    // The watermark container is hidden when AppSettings.isLoaded is true and
                    // shown when it is false.
                    if (AppSettings.isLoaded) {
                        ViewBinding watermarkBinding = imageResultFragment.binding;
                        Checks.notNull(watermarkBinding);
                        FrameLayout frameImageResultWatermarkContainer = ((CompareBinding) watermarkBinding).frameImageResultWatermarkContainer;
                        Checks.notNullValue(frameImageResultWatermarkContainer, "frameImageResultWatermarkContainer");
                        FlowHelper.hide(frameImageResultWatermarkContainer);
                    } else {
                        ViewBinding watermarkBinding = imageResultFragment.binding;
                        Checks.notNull(watermarkBinding);
                        FrameLayout frameImageResultWatermarkContainer = ((CompareBinding) watermarkBinding).frameImageResultWatermarkContainer;
                        Checks.notNullValue(frameImageResultWatermarkContainer, "frameImageResultWatermarkContainer");
                        FlowHelper.show(frameImageResultWatermarkContainer);
                    }
                    // When a holder is linked, its SwapResultFragment is marked resourceReady and
                    // its save button is switched to the large primary type. With no holder, only
                    // this screen is updated.
                    FragmentHolder fragmentHolder = imageResultFragment.holder;
                    if (fragmentHolder != null) {
                        SwapResultFragment fragment = fragmentHolder.fragment;
                        fragment.resourceReady = true;
                        ViewBinding swapResultViewBinding = fragment.binding;
                        Checks.notNull(swapResultViewBinding);
                        FragmentSwapResultBinding fragmentSwapResultBinding = (FragmentSwapResultBinding) swapResultViewBinding;
                        fragmentSwapResultBinding.buttonSwapResultSave.setType(ButtonType.PRIMARY_LARGE);
                    }
                }
                break;
            case 4:
                // Kind 4 and the default branch follow the same steps: dismiss the dialog, then
                // submit the payload, cast to a List, to the screen's collection.
                GalleryFragment galleryFragment = (GalleryFragment) this.host;
                galleryFragment.dismissDialog();
                ViewBinding galleryBinding = galleryFragment.binding;
                Checks.notNull(galleryBinding);
                List galleryItems = (List) this.payload.payload;
                ((FragmentGalleryBinding) galleryBinding).collectionGalleryContent.submitList(galleryItems);
                break;
            default:
                TrendingSeeAllFragment trendingSeeAllFragment = (TrendingSeeAllFragment) this.host;
                trendingSeeAllFragment.dismissDialog();
                ViewBinding seeAllBinding = trendingSeeAllFragment.binding;
                Checks.notNull(seeAllBinding);
                List trendingItems = (List) this.payload.payload;
                ((TrendingBinding) seeAllBinding).itemList.submitList(trendingItems);
                break;
        }
    }
}
