/*
 * Shows an image request's results in an ImageView. The request is kept as a view tag, and size
 * queries go through a SizeTracker that defers them to a pre-draw pass while a dimension is
 * unknown. Placeholders, errors and results all pass through applyResource, which tracks an
 * Animatable result so that lifecycle onStart and onStop can resume and pause it.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvemex.ai.swap.magic.photo.edit.R;

import java.util.ArrayList;

import predraw.SizeListener;
import request.Request;
import request.SizeReceiver;

public abstract class ImageViewTarget extends AbstractTarget {
    public final SizeTracker sizeTracker;
    public final View view;
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        this.view = view;
        sizeTracker = new SizeTracker(view);
    }

    @Override
    public final void setRequest(Request request) {
        // The tag is keyed by a dedicated id, so other tags on the view are left alone.
        view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final Request getRequest() {
        final Object tag = view.getTag(R.id.glide_custom_view_target_tag);
        if (tag != null) {
            // A tag of another type under this id means something else wrote it, which is treated
            // as an error.
            if (tag instanceof Request) {
                return (Request) tag;
            }
            else {
                throw new IllegalArgumentException(
                        "You must not call setTag() on a view Glide is targeting");
            }
        }
        return null;
    }

    @Override
    public final void setResource(Object resource) {
        applyResource(resource);
    }

    @Override
    public final void getSize(SizeCallback cb) {
        SizeTracker tracker = sizeTracker;
        View widthView = tracker.view;
        int paddingLeft = widthView.getPaddingLeft();
        int horizontalPadding = widthView.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = widthView.getLayoutParams();
        // Missing layout params count as 0 for the declared width. The height below does the same.
        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
        // The measured width, layout width and padding go to targetDimension. Its
        // Integer.MIN_VALUE result is the original-size marker that SizedTarget also uses, and the
        // check below accepts it as known.
        int width = tracker.targetDimension(widthView.getWidth(), layoutWidth, horizontalPadding);
        View heightView = tracker.view;
        int paddingTop = heightView.getPaddingTop();
        int verticalPadding = heightView.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams heightParams = heightView.getLayoutParams();
        int layoutHeight = heightParams != null ? heightParams.height : 0;
        int height = tracker.targetDimension(heightView.getHeight(), layoutHeight, verticalPadding);
        // While a dimension is still unknown, wait for a pre-draw pass.
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // Example: width 0 and height 300 waits, because either unknown dimension defers the
            // answer. Width 200 and height MIN_VALUE is answered at once.
            ArrayList callbacks = tracker.callbacks;
            // Duplicates are skipped, so the same callback is not queued twice.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            // Only one pre-draw listener is registered per tracker, however many callbacks wait.
            // The field is assigned inside the call, so later requests see it.
            if (tracker.preDrawListener == null) {
                heightView.getViewTreeObserver().addOnPreDrawListener(tracker.preDrawListener = new SizeListener(tracker));
            }
        }
        else {
            ((SizeReceiver) cb).setSize(width, height);
        }
    }

    @Override
    public final void removeSizeCallback(SizeCallback cb) {
        // This only unqueues the callback. Any registered pre-draw listener stays in place.
        sizeTracker.callbacks.remove(cb);
    }

    @Override
    public final void showLoadingDrawable(@Nullable Drawable placeholder) {
        // applyResource(null) clears the image and resets animatable to null before the
        // placeholder is shown.
        applyResource(null);
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void showErrorDrawable(@Nullable Drawable errorDrawable) {
        SizeTracker tracker = sizeTracker;
        ViewTreeObserver viewTreeObserver = tracker.view.getViewTreeObserver();
        // removeOnPreDrawListener throws on an observer that is no longer alive, hence the check.
        // The listener field and pending callbacks are cleared either way, so a failed load leaves
        // no size waiters.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
        }
        tracker.preDrawListener = null;
        tracker.callbacks.clear();
        // Unlike the placeholder paths, an error stops a running animation before clearing the
        // reference.
        if (animatable != null) {
            animatable.stop();
        }
        applyResource(null);
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void showPlaceholder(@Nullable Drawable placeholder) {
        applyResource(null);
        ((ImageView) view).setImageDrawable(placeholder);
    }

    /**
     * Every concrete subclass must be a SwitchableImageTarget, because viewType is read through a
     * cast. A resource of the wrong class for the chosen setter fails with ClassCastException.
     */
    public final void applyResource(Object resource) {
        // Type 0 shows Bitmaps, every other type shows Drawables.
        SwitchableImageTarget target = (SwitchableImageTarget) this;
        switch (target.viewType) {
            case 0:
                ((ImageView) target.view).setImageBitmap((Bitmap) resource);
                break;
            default:
                ((ImageView) target.view).setImageDrawable((Drawable) resource);
                break;

        }
        // An animated result starts as soon as it is shown, and the reference is kept for onStart
        // and onStop. Any other resource, including null, drops the reference.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public final String describeTarget() {
        return "Target for: " + view;
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @NonNull
    @Override
    public final String toString() {
        return describeTarget();
    }

}
