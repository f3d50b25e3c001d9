package app.ui.scale;

/**
<<<<<<< HEAD
 * The direction a CollectionView lays its items out in.
 */
public enum ScaleOrientation {
    HORIZONTAL,
    VERTICAL
=======
 * The direction a collection lays out and scrolls its items in.
 */
public enum ScaleOrientation {
    HORIZONTAL
>>>>>>> main
}
