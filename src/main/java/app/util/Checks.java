package app.util;

import android.content.Context;

/** Reads a native placement's template setting. */
public final class Checks {
    private Checks() {
    }

    /** The template type a template setting names, e.g. "2" gives 2; an absent or unreadable one gives 0. */
    public static int parseTemplateType(Context context, String template) {
        if (template == null) {
            return 0;
        }
        try {
            return Integer.parseInt(template.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
