package app.ui.scale;

/**
 * The direction a collection lays out and scrolls its items in.
 */
public enum ScaleOrientation {
    HORIZONTAL
}
