/*
 * Binds a trending video item from six views handed in by the caller, passing card, content frame,
 * cover, premium, thumbnail and player to TrendingVideoBindingBase. It clears and reports
 * dirtyFlags under its own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views arrive ready-made and are forwarded in argument order; dirtyFlags is never set here, so it
 * starts at 0 and hasPendingBindings() stays false until something sets it.
 */
public final class TrendingVideoBinding extends TrendingVideoBindingBase {
    public long dirtyFlags;
    /**
     * Slot numbers for six layout IDs: player 1, thumbnail 2, premium 3, loading frame 4, progress
     * bar 5 and play image 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.player_trending_video_content, 1);
        VIEWS_WITH_IDS.put(R.id.image_trending_video_thumbnail, 2);
        VIEWS_WITH_IDS.put(R.id.image_trending_video_premium, 3);
        VIEWS_WITH_IDS.put(R.id.frame_trending_video_loading, 4);
        VIEWS_WITH_IDS.put(R.id.progress_bar_loading, 5);
        VIEWS_WITH_IDS.put(R.id.image_trending_video_play, 6);
    }
    /**
     * Argument order matters: the FrameLayout is second and the PlayerView last, and each goes to
     * the base in the same position.
     */
    public TrendingVideoBinding(final View view, final MaterialCardView card, final FrameLayout content, final AppCompatImageView cover, final AppCompatImageView premium, final AppCompatImageView thumbnail, final PlayerView player) {
        super(view,
                card,
                content,
                cover,
                premium,
                thumbnail,
                player);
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
