package app.ui.scale;

/**
 * How a collection snaps its items when scrolling stops: PAGER settles one item at a time.
 */
public enum SnapMode {
    PAGER
}
