package app.ui.binding;

import android.view.View;

/**
 * The constructor never sets dirtyFlags, so it starts at 0 and hasPendingBindings() returns false until something
 * sets a flag.
 */
public final class ShapeImageViewBindingImpl extends ShapeImageViewBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public ShapeImageViewBindingImpl(final View view, final com.google.android.material.imageview.ShapeableImageView imageView) {
        super(view, imageView);
    }
}
