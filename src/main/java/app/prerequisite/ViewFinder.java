package app.prerequisite;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views a screen binds.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    // The view with the id inside the given view, or null.
    public static <T extends View> T findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
