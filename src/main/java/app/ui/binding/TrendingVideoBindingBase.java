package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import databinding.ViewDataBinding;

/**
 * Views of a video template row: card, loading frame (content), play icon (cover), premium badge,
 * thumbnail and player, in TrendingVideoBinding's constructor order.
 */
public abstract class TrendingVideoBindingBase extends ViewDataBinding {
    public final MaterialCardView card;
    public final FrameLayout content;
    public final AppCompatImageView cover;
    public final AppCompatImageView premium;
    public final AppCompatImageView thumbnail;
    public final PlayerView player;

    public TrendingVideoBindingBase(View view, MaterialCardView card, FrameLayout content, AppCompatImageView cover,
            AppCompatImageView premium, AppCompatImageView thumbnail, PlayerView player) {
        super(view, 0, null);
        this.card = card;
        this.content = content;
        this.cover = cover;
        this.premium = premium;
        this.thumbnail = thumbnail;
        this.player = player;
    }
}
