/*
 * Answers DiffUtil's questions about two item lists fixed at construction, forwarding each
 * per-position question to an open method that a subclass can override. By default, two entries
 * count as the same item, and as unchanged, only when equals holds.
 */
package ui.list

import androidx.recyclerview.widget.DiffUtil

/**
 * The diff of two item lists; subclasses tell same contents, same item and the change payload.
 */
open class BaseDiffCallback(
    @JvmField val oldItems: List<Any?>,
    @JvmField val newItems: List<Any?>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    open fun sameContents(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition] == newItems[newPosition]

    /**
     * Matches sameContents by default, so an edited item counts as a removal plus an insertion
     * unless a subclass compares items by identity.
     */
    open fun sameItem(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition] == newItems[newPosition]

    open fun changePayload(oldPosition: Int, newPosition: Int): Any? = null

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = sameContents(oldItemPosition, newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = sameItem(oldItemPosition, newItemPosition)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = changePayload(oldItemPosition, newItemPosition)
}
