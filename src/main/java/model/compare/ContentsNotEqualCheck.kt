/*
 * Two-item comparator that returns false for every pair, ignoring both arguments.
 */
package model.compare

object ContentsNotEqualCheck : Function2<DiffItem, DiffItem, Boolean> {
    override fun invoke(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Boolean {
        return false
    }
}
