package androidx.recyclerview.widget;

import android.view.View;

/**
 * The list position of an item view, as its layout manager records it.
 */
public final class f1_2 {
    private f1_2() {
    }

    public static int H(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
