/*
 * Runs one piece of work after the view tree has been laid out, with the work picked by the
 * constructor. Kind 0 builds up to two NumberGridView overlays, sized from a NativeAdView's
 * measured size, and adds them to a container to show a list of integers split into values up to 4
 * and values 5 to 8. Kind 1 hands a detection result to FaceDetectFragment once its image view is
 * laid out. Both branches unregister the listener from the observer they expect it on, so each
 * registration fires once.
 */
package app.ads;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veltelix.ads.NativeAdView;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect.DetectResult;
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.face.LocateFaceImageView;

import app.ui.grid.NumberGridView;

import adconfig.LocalConfigStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 0 selects the native ad grids and any other value the face detection update; host, second
     * and third change meaning with it.
     */
    public final int kind;
    public final Object host;
    public final Object second;

    public final Object third;

    public NativeLayoutListener(NativeAdView container, NativeAdView adView, List faces) {
        kind = 0;
        this.second = container;
        this.host = adView;
        this.third = faces;
    }

    public NativeLayoutListener(FaceDetectFragment fragment, DetectResult result,
            LocateFaceImageView imageView) {
        kind = 1;
        this.host = fragment;
        this.second = result;
        this.third = imageView;
    }

    @Override
    public final void onGlobalLayout() {
        Object third = this.third;
        Object second = this.second;
        Object host = this.host;
        switch (this.kind) {
            case 0:

                View hostView = (NativeAdView) host;
                // Removed first so later layout passes do not rebuild the grids; this assumes the
                // listener was added to the ad view's own observer.
                hostView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = hostView.getHeight();
                int width = hostView.getWidth();
                // A zero height means the ad view has no size yet. Both dimensions then fall back
                // to the parent's when the parent is a View; otherwise the zeros are kept and the
                // grids get zero height.
                if (height == 0) {
                    ViewParent parent = hostView.getParent();
                    if (parent != null && parent instanceof View) {
                        View parentView = (View) parent;
                        height = parentView.getHeight();
                        width = parentView.getWidth();
                    }
                }
                NativeAdView container = (NativeAdView) second;
                List sizes = (List) third;
                ArrayList firstGroup = new ArrayList();
                for (Object size : sizes) {
                    // Values up to 4, including zero and negatives, go to the first grid, and
                    // values above 8 pass neither filter. Example: [2, 5, 9] puts 2 in the first
                    // grid, 5 in the second, and drops 9.
                    if (((Integer) size).intValue() <= 4) {
                        firstGroup.add(size);
                    }
                }
                if (!firstGroup.isEmpty()) {
                    View oldGrid = container.findViewById(17895697);
                    // A grid left from an earlier pass under the same ID is removed, so repeated
                    // layouts do not stack copies.
                    if (oldGrid != null) {
                        container.removeView(oldGrid);
                    }
                    NumberGridView gridView = new NumberGridView(container.getContext());
                    gridView.setId(17895697);
                    // The grid gets the chosen values, the labels 1 to 4, and the stored
                    // pref_show_native_view_bound flag, which defaults to false.
                    gridView.setData(firstGroup, Arrays.asList(new Integer[]{1, 2, 3, 4}),
                            ((SharedPreferences) new LocalConfigStore(
                                    container.getContext()).preferences.getValue()).getBoolean(
                                    "pref_show_native_view_bound", false));
                    // Each grid is a quarter of the measured height, by integer division, so a
                    // view 1001 pixels tall gives grids 250 pixels tall.
                    container.addView(gridView, new LinearLayout.LayoutParams(width, height / 4));
                }
                ArrayList secondGroup = new ArrayList();
                for (Object size : sizes) {
                    if (((Integer) size).intValue() > 4 && ((Integer) size).intValue() <= 8) {
                        secondGroup.add(size);
                    }
                }
                if (!secondGroup.isEmpty()) {
                    ArrayList thirdGroup = new ArrayList();
                    for (Object size : secondGroup) {
                        // Values 5 to 8 are shifted down by 4, so both grids receive values in the
                        // same 1 to 4 range; for example, 6 becomes 2.
                        thirdGroup.add(Integer.valueOf(((Integer) size).intValue() - 4));
                    }
                    View oldGrid = container.findViewById(35791394);
                    if (oldGrid != null) {
                        container.removeView(oldGrid);
                    }
                    NumberGridView gridView =
                            new NumberGridView(container.getContext());
                    gridView.setId(35791394);
                    gridView.setData(thirdGroup, Arrays.asList(new Integer[]{5, 6, 7, 8}),
                            ((SharedPreferences) new LocalConfigStore(
                                    container.getContext()).preferences.getValue()).getBoolean(
                                    "pref_show_native_view_bound", false));
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(width, height / 4);
                    // The grid goes at the bottom centre.
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    gridView.setLayoutParams(params);
                    container.addView(gridView);
                    break;
                }
                break;
            default:

                // The fragment is updated before the listener is removed from the image view's
                // observer; the removal assumes the listener was registered there.
                FaceDetectFragment.updateFaces((FaceDetectFragment) host, (DetectResult) second);
                ((LocateFaceImageView) third).getViewTreeObserver().removeOnGlobalLayoutListener(
                        this);
                break;
        }
    }
}
