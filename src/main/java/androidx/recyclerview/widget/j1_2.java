package androidx.recyclerview.widget;

/**
 * A scroll listener whose callbacks have short names: a when the scroll state changes, b after
 * each scroll.
 */
public abstract class j1_2 extends RecyclerView.OnScrollListener {
    public abstract void a(int newState, RecyclerView recyclerView);

    public abstract void b(RecyclerView recyclerView, int dx, int dy);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(newState, recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
