package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The diff of two item lists; subclasses tell same contents (a), same item (b) and the change payload (d).
 */
open class BaseDiffCallback(
    @JvmField val oldItems: List<Any?>,
    @JvmField val newItems: List<Any?>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    open fun a(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition] == newItems[newPosition]

    open fun b(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition] == newItems[newPosition]

    open fun d(oldPosition: Int, newPosition: Int): Any? = null

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = b(oldItemPosition, newItemPosition)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = d(oldItemPosition, newItemPosition)
}
