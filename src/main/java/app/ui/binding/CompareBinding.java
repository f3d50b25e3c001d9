/*
 * Holds the views of a before/after comparison layout so a screen reaches each one through a
 * field, with no lookup by id; the constructor only stores the references it is given, and getRoot
 * hands back the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBinding;

/** The views of the before/after comparison (fragment_image_result). */
public final class CompareBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintImageResultRootLayout;
    public final FrameLayout frameImageResultWatermarkContainer;
    public final AppCompatImageView imageImageResultCompare;
    public final AppCompatImageView imageImageResultOrigin;
    public final AppCompatImageView imageImageResultResult;
    public final AppCompatImageView imageImageResultWatermarkClose;
    /**
     * A ShimmerFrameLayout is a ViewGroup, so the hideShimmer extension can stop this
     * placeholder's animation and set it to GONE.
     */
    public final ShimmerFrameLayout shimmerImageResult;

    /**
     * Four parameters share the AppCompatImageView type, so a caller that swaps two of them
     * compiles but gets the views under the wrong names; no argument is checked for null.
     */
    public CompareBinding(ConstraintLayout root, ConstraintLayout constraintImageResultRootLayout,
            FrameLayout frameImageResultWatermarkContainer, AppCompatImageView imageImageResultCompare,
            AppCompatImageView imageImageResultOrigin, AppCompatImageView imageImageResultResult,
            AppCompatImageView imageImageResultWatermarkClose, ShimmerFrameLayout shimmerImageResult) {
        this.root = root;
        this.constraintImageResultRootLayout = constraintImageResultRootLayout;
        this.frameImageResultWatermarkContainer = frameImageResultWatermarkContainer;
        this.imageImageResultCompare = imageImageResultCompare;
        this.imageImageResultOrigin = imageImageResultOrigin;
        this.imageImageResultResult = imageImageResultResult;
        this.imageImageResultWatermarkClose = imageImageResultWatermarkClose;
        this.shimmerImageResult = shimmerImageResult;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
