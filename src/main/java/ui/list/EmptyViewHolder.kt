package ui.list

import databinding.ViewDataBinding

/**
 * The row of an item the list shows without content (layout_empty).
 */
class EmptyViewHolder(binding: ViewDataBinding) : BaseViewHolder<Any>(binding) {
    override fun bind(data: Any) {
    }
}
