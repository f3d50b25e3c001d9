/*
 * Scroll listener that asks the PagerSnapHelper for the snapped child, turns it into an adapter
 * position and passes it to dispatchPage. In ON_SETTLED mode the lookup runs when scrolling stops,
 * and in ON_SCROLL mode it runs on every scroll step. onScrolled also looks up while currentPage
 * is -1, so either mode picks up a first position. dispatchPage compares each result with
 * currentPage and records it.
 */
package app.ui.scale;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SnapPositionCallback;

import functions.FaceSelectionListener;

import runtime.Checks;

/**
 * Reports the adapter position of the snapped child to a callback whenever it changes.
 */
public final class PageSnapListener extends RecyclerView.OnScrollListener {

    /**
     * The callback gets a position only when it changes; state is ON_SETTLED unless given, and
     * pendingNotify at false.
     */
    public final FaceSelectionListener onPageChange;
    /**
     * Set to false in both constructors, so dispatchPage never reports the very first position.
     */
    public final boolean pendingNotify;
    public final PagerSnapHelper snapHelper;
    /**
     * Last position seen, -1 until the first lookup. -1 also stands for no layout manager or no
     * snapped child.
     */
    public int currentPage;
    public final SnapNotifyMode state;

    public PageSnapListener(PagerSnapHelper lastSnapHelper, SnapPositionCallback notify) {
        super();
        this.snapHelper = lastSnapHelper;
        this.pendingNotify = false;
        this.onPageChange = notify;
        this.currentPage = -1;
        this.state = SnapNotifyMode.ON_SETTLED;
    }

    public PageSnapListener(PagerSnapHelper lastSnapHelper, SnapNotifyMode state, SnapPositionCallback notify) {
        this.snapHelper = lastSnapHelper;
        this.pendingNotify = false;
        this.onPageChange = notify;
        this.currentPage = -1;
        this.state = state;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        Checks.checkParameter(rv, "recyclerView");

        // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so settled mode looks up the page once the
        // scroll stops.
        if (state == SnapNotifyMode.ON_SETTLED && newState == 0) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            int currentPage = -1;
            if (layoutManager != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    currentPage = layoutManager.getPosition(snapView);
                }
            }
            dispatchPage(currentPage);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Checks.checkParameter(recyclerView, "recyclerView");

        if (state == SnapNotifyMode.ON_SCROLL || currentPage == -1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int currentPage = -1;
            if (layoutManager != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    currentPage = layoutManager.getPosition(snapView);
                }
            }
            dispatchPage(currentPage);
        }
    }

    public final void dispatchPage(int newPage) {
        // Example: with currentPage 2, newPage 3 calls the callback with 3 and stores it, and a
        // repeated 3 returns here. Going from -1 to 0 only stores 0.
        if (currentPage == newPage) return;
        // The first position is only recorded, unless pendingNotify asks to report it too.
        if (pendingNotify && currentPage == -1) {
            onPageChange.invoke(newPage);
        } else if (currentPage != -1) {
            // A lookup that finds no snapped child passes -1, which is reported like any other
            // change once a position is stored.
            onPageChange.invoke(newPage);
        }
        currentPage = newPage;
    }
}
