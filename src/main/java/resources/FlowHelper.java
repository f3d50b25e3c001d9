package resources;

import app.ixdanex.App;

/**
 * Reads the app's string resources.
 */
public final class FlowHelper {
    private FlowHelper() {
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }
}
