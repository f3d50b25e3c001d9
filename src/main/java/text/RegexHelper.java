package text;

import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class RegexHelper {
    private final Pattern pattern;

    public RegexHelper(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** Replaces every match in input with replacement. */
    public String replace(String replacement, String input) {
        return pattern.matcher(input).replaceAll(replacement);
    }
}
