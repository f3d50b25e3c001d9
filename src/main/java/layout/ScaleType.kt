package layout

/** The direction a CollectionView lays out and scrolls its items. */
typealias ScaleType = app.ui.scale.ScaleOrientation
