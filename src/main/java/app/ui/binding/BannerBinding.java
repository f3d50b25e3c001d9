/*
 * Binds a layout whose root is a BannerView. The constructor maps that single view, clears its
 * plain tag, registers this binding on the given view and marks a rebind as pending;
 * executeBindings() only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.banner.BannerView;
import databinding.ViewDataBinding;

public final class BannerBinding extends BannerBindingBase {
    /**
     * Non-zero while a rebind is pending; both overrides read and write it under this object's
     * lock.
     */
    public long dirtyFlags;

    public BannerBinding(final View view) {
        super(view, 0, null);
        this.dirtyFlags = -1L;
        ((BannerView) ViewDataBinding.mapBindings(view, 1, (SparseIntArray)null)[0]).setTag(null);
        // Keyed tags are stored apart from the plain tag cleared above, so
        // getTag(R.id.dataBinding) on the view returns this binding.
        view.setTag(R.id.dataBinding, this);
        // The flags are non-zero before requestRebind() runs.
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
