/*
 * RecyclerView adapter base that keeps the item list, replaces it through DiffUtil diffs and sends
 * AdNetwork items to a fixed empty-layout holder. Subclasses supply the view type for each
 * position, the layout id for each type and the holder built on the inflated binding. Holder
 * creation inflates layouts with a LayoutInflater taken from the first parent's context. Binding
 * hands the item at the position to its holder, along with any payloads.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdNetwork
import com.evvemex.ai.swap.magic.photo.edit.R
import databinding.ViewDataBinding
import databinding.BindingInflater

abstract class BaseListAdapter : RecyclerView.Adapter<BaseViewHolder<Any>>() {
    /**
     * Set on the first onCreateViewHolder call and reused for every later inflation.
     */
    lateinit var myInflater: LayoutInflater
    var data = mutableListOf<Any>()

    /**
     * Receives the current list before it is replaced, so the diff compares old against new.
     */
    open fun createDiffCallback(oldList: List<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return BaseDiffCallback(oldList, newList)
    }

    fun submitList(newItems: List<Any>?) {
        // A null argument leaves the list and the display unchanged, while an empty list removes
        // every row through the diff.
        newItems?.toMutableList()?.also { newItems ->
            val diffResult = DiffUtil.calculateDiff(
                createDiffCallback(
                    data,
                    ArrayList(newItems)
                )
            )

            // Replaced before dispatching, so getItemCount already reports the new size when the
            // change notifications arrive.
            data = newItems
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
    }

    final override fun getItemCount() = data.size

    final override fun getItemViewType(position: Int): Int {
        val item = data[position]

        // 102 is the view type reserved for AdNetwork items, shown with the empty layout
        if (item is AdNetwork) {
            return 102
        }
        // Any subclass type equal to 102 would also get the empty holder.
        return getItemType(position)
    }

    abstract fun getItemType(position: Int): Int

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Any> {
        if (!::myInflater.isInitialized) {
            myInflater = LayoutInflater.from(parent.context)
        }

        return if (viewType == 102) {
            EmptyViewHolder(
                BindingInflater.inflate(
                    myInflater,
                    R.layout.layout_empty,
                    parent
                )!!
            )
        } else {
            // A return of -1 marks an unknown type, so a type with no layout throws here before
            // any inflation.
            if (getLayoutId(viewType) == -1) {
                throw IllegalArgumentException("Can not find layout for type: $viewType")
            }

            // A null holder from createViewHolder makes this cast throw.
            createViewHolder(
                viewType,
                BindingInflater.inflate(myInflater, getLayoutId(viewType), parent)
            ) as BaseViewHolder<Any>
        }
    }

    /**
     * Get layoutId for holder, or -1 if there is none for the given type.
     */
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(
        viewType: Int,
        binding: ViewDataBinding
    ): BaseViewHolder<*>?


    final override fun onBindViewHolder(
        holder: BaseViewHolder<Any>,
        position: Int
    ) {
        holder.bind(data[position])
    }

    final override fun onBindViewHolder(
        holder: BaseViewHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise the holder applies only the listed partial
        // changes.
        if (payloads.isEmpty()) {
            holder.bind(data[position])
        } else {
            holder.bindPayloads(data[position], payloads)
        }
    }
}
