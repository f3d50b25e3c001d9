/*
 * Binds a face demo item. The public constructor maps the root and three ID'd views once. The
 * private one passes the image and stroke views to ImageStrokeBindingBase, tags the view with this
 * binding and requests a rebind, after which executeBindings() clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.google.android.material.imageview.ShapeableImageView;
import databinding.ViewDataBinding;

public final class FaceDemoItemBinding extends ImageStrokeBindingBase {
    public long dirtyFlags;

    /**
     * Slot numbers for each ID in the mapped array; slot 0 is read as the root, so mapBindings is
     * asked for 4 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.image_face_demo_content, 1);
        VIEWS_WITH_IDS.put(R.id.guide_line_face_demo_center_horizontal, 2);
        VIEWS_WITH_IDS.put(R.id.view_face_demo_stroke_selected, 3);
    }

    public FaceDemoItemBinding(final View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(view, ViewDataBinding.mapBindings(view, 4, VIEWS_WITH_IDS));
    }

    /**
     * A separate constructor is needed because super() must be the first statement, so the mapped
     * array can only be built as an argument and then reused after super() returns.
     */
    private FaceDemoItemBinding(final View view, final Object[] bindings) {
        super(view,
                ((ShapeableImageView) bindings[1]),
                ((View) bindings[3])
        );
        final Guideline guideline = (Guideline) bindings[2];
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
