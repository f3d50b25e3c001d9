package app.ui.scale;

/**
 * How a CollectionView settles after a scroll: PAGER stops on one item at a time.
 */
public enum SnapMode {
    PAGER
}
