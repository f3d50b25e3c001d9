package app.languagelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on a language row checks it and unchecks the others.
 */
class LanguageClickHandler(val adapter: LanguageAdapter, val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        adapter.submit(adapter.items.mapIndexed { index, item -> item.copy(isCheck = index == position) })
    }
}
