/*
 * Binds a trending image item from four views the caller already holds, forwarding card,
 * thumbnail, content and premium to TrendingImageBindingBase in that order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views arrive ready-made, and the constructor only forwards them without setting dirtyFlags, so
 * it starts at 0 and hasPendingBindings() returns false until something sets it.
 */
public final class TrendingImageBinding extends TrendingImageBindingBase {
    public long dirtyFlags;
    /**
     * Slot numbers for the thumbnail, content and premium image IDs, 1 to 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.image_trending_image_thumbnail, 1);
        VIEWS_WITH_IDS.put(R.id.image_trending_image_content, 2);
        VIEWS_WITH_IDS.put(R.id.image_trending_image_premium, 3);
    }
    public TrendingImageBinding(final View view, final MaterialCardView card, final AppCompatImageView thumbnail, final AppCompatImageView content, final AppCompatImageView premium) {
        super(view,
                card,
                thumbnail,
                content,
                premium);
    }

    /**
     * Clears dirtyFlags under the same lock hasPendingBindings() reads it with, so a reader on
     * another thread sees the cleared value; no view is changed.
     */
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
