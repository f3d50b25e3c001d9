/*
 * Binds a trending category row with a LinearLayoutCompat root. The name text, see-all text and
 * CollectionView are mapped once and passed to TrendingCategoryBindingBase, then the view is
 * tagged with this binding and a rebind is requested. executeBindings() only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import databinding.ViewDataBinding;

public final class TrendingCategoryBinding extends TrendingCategoryBindingBase {

    public long dirtyFlags;

    /**
     * Name is slot 1, see-all slot 2 and the collection slot 3, with slot 0 the root, hence 4
     * slots in the mapping call.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.text_trending_category_name, 1);
        VIEWS_WITH_IDS.put(R.id.text_trending_category_see_all, 2);
        VIEWS_WITH_IDS.put(R.id.collection_trending_category, 3);
    }
    public TrendingCategoryBinding(final View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(view, ViewDataBinding.mapBindings(view, 4, VIEWS_WITH_IDS));
    }

    private TrendingCategoryBinding(final View view, final Object[] bindings) {
        // The base takes the collection first, so slot 3 comes before slots 1 and 2 here. Putting
        // a text slot in the collection's place fails its cast, and swapping slots 1 and 2 puts
        // the see-all text into titleText.
        super(view,
                ((CollectionView) bindings[3]),
                ((AppCompatTextView) bindings[1]),
                ((AppCompatTextView) bindings[2])
        );
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The flags are non-zero before requestRebind(), so hasPendingBindings() reports pending changes until executeBindings() clears them.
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
