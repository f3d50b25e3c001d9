package analytics;

import java.util.Locale;

/**
 * Where the paywall was opened from, passed to it as FROM_POSITION_KEY and reported as
 * FROM_POSITION.
 */
public enum IconPosition {
    ICON_VIP,
    FTUS,
    AS,
    REMOVE_WTM,
    MAGIC_SWAP;

    public final String value = name().toLowerCase(Locale.ROOT);
}
