package app.prerequisite;

import android.view.View;

/**
 * ViewFinder's child lookup under its shortened name.
 */
public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T m(int id, View view) {
        return ViewFinder.findChildViewById(id, view);
    }
}
