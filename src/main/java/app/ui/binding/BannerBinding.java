package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.banner.BannerView;

public final class BannerBinding extends BannerBindingBase {
    public long dirtyFlags;

    public BannerBinding(final View view) {
        super(view, 0, null);
        this.dirtyFlags = -1L;
        ((BannerView) i1.e_2.y(view, 1, (SparseIntArray)null)[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The flags are non-zero before z() runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
