package ui.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares a list's old and new items: by default two items are the same, with the same
 * content, when they are equal.
 */
open class BaseDiffCallback(@JvmField val oldItems: List<Any?>, @JvmField val newItems: List<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
