package ui.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row over its binding: bind shows an item, bindPayloads applies only the listed changes.
 */
abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: T)

    open fun bindPayloads(data: T, payloads: List<Any>) {
        bind(data)
    }
}
