/*
 * Keeps the rows in a ShownList and redraws every row on each submit; each row's click handler
 * rebuilds the list with only the tapped row checked.
 */
package app.languagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.norridor.data.model.LanguageSelector

/**
 * The language list: one checkable row per language; a tap checks that row only.
 */
class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain holder of the current list that does no diffing of its own.
     */
    @JvmField
    val differ = ShownList()

    @Suppress("UNCHECKED_CAST")
    val items: List<LanguageSelector> get() = differ.currentList as List<LanguageSelector>

    fun submit(list: List<LanguageSelector>) {
        // Because nothing is diffed, notifyDataSetChanged rebinds all rows, which covers both the
        // newly checked row and the unchecked one.
        differ.currentList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        // The handler gets the holder, so the row's position is read at tap time rather than fixed
        // at creation.
        return object : RecyclerView.ViewHolder(row) {}.also { row.setOnClickListener(LanguageClickHandler(this, it)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        val item = items[position]
        // A row whose language is null shows no text.
        row.text = item.language?.name
        row.isChecked = item.isCheck
    }
}
