package app.ui.scale;

/**
 * The direction a CollectionView lays its items out in.
 */
public enum ScaleOrientation {
    HORIZONTAL,
    VERTICAL
}
