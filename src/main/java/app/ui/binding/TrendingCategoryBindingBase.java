/*
 * Holds the collection and the two text views of a trending category row, passing zero local
 * fields and no binding component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import databinding.ViewDataBinding;

public abstract class TrendingCategoryBindingBase extends ViewDataBinding {
    public final CollectionView collection;
    public final AppCompatTextView titleText;
    public final AppCompatTextView seeAllText;

    /**
     * Argument names differ from fields: textCategoryName lands in titleText and
     * textCategorySeeAll in seeAllText.
     */
    public TrendingCategoryBindingBase(
            final View view,
            final CollectionView collection,
            final AppCompatTextView textCategoryName,
            final AppCompatTextView textCategorySeeAll
    ) {
        super(view, 0, null);
        this.collection = collection;
        this.titleText = textCategoryName;
        this.seeAllText = textCategorySeeAll;
    }
}
