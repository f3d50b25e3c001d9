package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers, as the compiled code calls them.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    // The part after the last delimiter, or the whole text without one.
    public static String afterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    // The part before the last delimiter, or the whole text without one.
    public static String beforeLast(String text, String delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    // indexOf(text, char, startIndex, ignoreCase) with defaulted arguments (mask bits 2 and 4).
    public static int indexOf(CharSequence text, char value, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }
}
