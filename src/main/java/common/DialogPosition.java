package common;

/**
 * Where a sheet dialog sits: centred, or at the bottom of the screen.
 */
public enum DialogPosition {
    NORMAL,
    BOTTOM
}
