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
     * The second image argument is stored as thumbnail and the third as content, whatever their
     * parameter names; no argument is null-checked.
     */
    public TrendingImageBindingBase(
            final View view,
            final MaterialCardView card,
            final AppCompatImageView imageContent,
            final AppCompatImageView imageThumbnail,
            final AppCompatImageView imagePremium
    ) {
        super(view, 0, null);

        this.card = card;
        this.thumbnail = imageContent;
        this.content = imageThumbnail;
        this.premium = imagePremium;
    }
}
