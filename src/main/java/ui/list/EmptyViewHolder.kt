package ui.list

import i1.e_2

/**
 * The row of an item the list shows without content (layout_empty).
 */
class EmptyViewHolder(binding: e_2) : BaseViewHolder<Any>(binding) {
    override fun bind(data: Any) {
    }
}
