/*
 * Target for requests not bound to a view. Both dimensions are fixed at Integer.MIN_VALUE, the
 * original-size marker named in the constructor's message, so getSize answers immediately. The
 * request is held in a field. The placeholder and lifecycle calls do nothing, and setResource and
 * showErrorDrawable are left to subclasses.
 */
package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import request.Request;
import request.SizeReceiver;

import sizing.SizeValidator;

public abstract class SizedTarget implements Target {
    public final int width;
    public final int height;
    public Request request;

    public SizedTarget() {
        // The validator is called with the same fixed pair that is stored below, so construction
        // throws only if the validator rejects that marker.
        if (!SizeValidator.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void getSize(SizeCallback cb) {
        ((SizeReceiver) cb).setSize(width, height);
    }

    @Override
    public final void removeSizeCallback(SizeCallback cb) {
        // Do nothing, we never retain a reference to the callback.
    }

    @Override
    public void showLoadingDrawable(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void showPlaceholder(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }
}
