/*
 * Binds a gallery image layout. The root and its one ID'd image view are mapped once, and the
 * image goes to ImageBindingBase as imageView. The view is tagged with this binding before a
 * rebind is requested, and executeBindings() clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.ai.swap.magic.photo.edit.R;
import databinding.ViewDataBinding;

public final class GalleryImageBinding extends ImageBindingBase {
    public long dirtyFlags;
    /**
     * The image is slot 1 and the root slot 0, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.image_gallery_image_content, 1);
    }

    public GalleryImageBinding(final View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(view, ViewDataBinding.mapBindings(view, 2, VIEWS_WITH_IDS));
    }

    /**
     * super() must run first, so the mapped array arrives as a parameter and serves both the
     * super() call and the root lookup.
     */
    private GalleryImageBinding(final View view, final Object[] bindings) {
        super(view,
                ((AppCompatImageView) bindings[1])
        );
        this.dirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Flags are non-zero when requestRebind() runs, so hasPendingBindings() returns true until executeBindings() clears them.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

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

}
