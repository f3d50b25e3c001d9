package app.trending;

/**
 * How a template card is sized: a fixed height in horizontal rows, or the full column width in
 * grids.
 */
public enum ItemSizeMode {
    FIXED_HEIGHT,
    FIXED_WIDTH
}
