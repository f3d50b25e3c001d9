/*
 * Binds a user face item. The root and three ID'd views are mapped once, and the image view (slot
 * 2) and stroke view (slot 3) go to UserImageStrokeBindingBase. The view is tagged with this
 * binding before a rebind is requested; executeBindings() then clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.google.android.material.card.MaterialCardView;
import databinding.ViewDataBinding;

public final class FaceUserItemBinding extends UserImageStrokeBindingBase {
    public long dirtyFlags;
    /**
     * Card is slot 1, image slot 2 and stroke slot 3, with the root at slot 0, which is why 4
     * slots are mapped.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card_face_user_content, 1);
        VIEWS_WITH_IDS.put(R.id.image_face_user_content, 2);
        VIEWS_WITH_IDS.put(R.id.view_face_user_stroke_selected, 3);
    }
    public FaceUserItemBinding(final View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(view, ViewDataBinding.mapBindings(view, 4, VIEWS_WITH_IDS));
    }

    /**
     * Exists because super() has to come first; taking the array as a parameter lets it feed
     * super() and also the root lookup after it.
     */
    private FaceUserItemBinding(final View view, final Object[] bindings) {
        super(view,
                ((AppCompatImageView) bindings[2]),
                ((View) bindings[3])
        );
        final MaterialCardView cardView = (MaterialCardView) bindings[1];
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
