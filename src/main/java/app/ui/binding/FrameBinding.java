/*
 * Binds a layout whose root is a FrameLayout with no ID'd children, keeps that root in frame and
 * tags the view with this binding before requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.evvemex.ai.swap.magic.photo.edit.R;
import databinding.ViewDataBinding;

public final class FrameBinding extends FrameBindingBase {
    public long dirtyFlags;

    /**
     * The same FrameLayout that mapBindings returns at slot 0; its plain tag is cleared just
     * below.
     */
    public final FrameLayout frame;
    public FrameBinding(final View view) {
        super(view, 0, null);
        this.dirtyFlags = -1L;
        this.frame = ((FrameLayout)ViewDataBinding.mapBindings(view, 1, (SparseIntArray)null)[0]);
        this.frame.setTag(null);
        // Stored under a key, apart from the plain tag, so getTag(R.id.dataBinding) on the view
        // returns this binding.
        view.setTag(R.id.dataBinding, this);
        // The flags are non-zero before requestRebind(), so hasPendingBindings() is true until executeBindings() runs.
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
