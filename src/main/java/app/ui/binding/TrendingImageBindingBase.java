/*
 * Holds the card and three image views of a trending image item so TrendingImageBinding can expose
 * them after receiving them ready-made.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import databinding.ViewDataBinding;

public abstract class TrendingImageBindingBase extends ViewDataBinding {

    public final MaterialCardView card;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView content;
    public final AppCompatImageView premium;

    /**
     * No argument is null-checked.
     */
    public TrendingImageBindingBase(
            final View view,
            final MaterialCardView card,
            final AppCompatImageView thumbnail,
            final AppCompatImageView content,
            final AppCompatImageView premium
    ) {
        // Zero local fields and no binding component are passed, so this base adds only the four
        // view references set below.
        super(view, 0, null);

        this.card = card;
        this.thumbnail = thumbnail;
        this.content = content;
        this.premium = premium;
    }
}
