package androidx.recyclerview.widget;

import android.view.View;

/**
 * A PagerSnapHelper under the short name of its snapped-view lookup.
 */
public final class r0_2 extends PagerSnapHelper {
    // The view the list snaps to, or null.
    public View d(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
