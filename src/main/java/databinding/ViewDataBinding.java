package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A data binding: the views of one inflated layout. Bindings are applied at once when a rebind
 * is requested.
 */
public abstract class ViewDataBinding implements binding.ViewBinding {
    public final View root;

    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Applies the bindings.
    public abstract void executeBindings();

    // Whether bindings are waiting to be applied.
    public abstract boolean hasPendingBindings();

    // Requests a rebind.
    public final void requestRebind() {
        executeBindings();
    }

    // The layout's views by binding index: the root at 0, every view whose id is in viewsWithIds
    // at the index given for that id.
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapViews(root, viewsWithIds, bindings);
        }
        return bindings;
    }

    private static void mapViews(View view, SparseIntArray viewsWithIds, Object[] bindings) {
        int index = viewsWithIds.get(view.getId(), 0);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                mapViews(group.getChildAt(child), viewsWithIds, bindings);
            }
        }
    }
}
