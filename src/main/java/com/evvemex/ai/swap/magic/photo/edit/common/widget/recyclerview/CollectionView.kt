package com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.scale.ScaleOrientation
import app.ui.scale.SnapMode
import layout.LayoutType
import ui.list.BaseListAdapter

/**
 * The app's list view: a RecyclerView over a BaseListAdapter, with its layout and snapping set up
 * in one call each.
 */
class CollectionView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : RecyclerView(ctx, attrs) {
    private var snapHelper: PagerSnapHelper? = null

    /** Shows the items through the adapter. */
    fun submitList(items: List<Any>?) {
        (adapter as BaseListAdapter).submitList(items)
    }

    /** A list in one direction. */
    fun applyLayoutMode(orientation: ScaleOrientation) {
        layoutManager = LinearLayoutManager(
            context,
            if (orientation == ScaleOrientation.HORIZONTAL) HORIZONTAL else VERTICAL,
            false
        )
    }

    /** A grid of spanCount columns with spacingDp between the cells. */
    fun setupLayout(type: LayoutType, spanCount: Int, spacingDp: Int) {
        if (type == LayoutType.GRID_VERTICAL) {
            layoutManager = GridLayoutManager(context, spanCount)
            val spacing = (spacingDp * resources.displayMetrics.density).toInt()
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                    outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
                }
            })
        }
    }

    fun setSnapHelper(mode: SnapMode) {
        if (mode == SnapMode.PAGER) {
            snapHelper = PagerSnapHelper().also { it.attachToRecyclerView(this) }
        }
    }

    fun getSnapHelper(): PagerSnapHelper? = snapHelper
}
