package layout

/** How a CollectionView lays out its items. */
enum class LayoutType {
    GRID_VERTICAL,
}
