/*
 * Draws one dot per page of a ViewPager2 and rebuilds the whole row on every page selection
 * instead of updating a single dot. The count is read from the pager's adapter on each rebuild, so
 * a pager with no adapter yet gets no dots.
 */
package com.norridor.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * One dot per page of a ViewPager2; the current page's dot is filled.
 */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun attachTo(pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showDots(pager.adapter?.itemCount ?: 0, position)
        })
        showDots(pager.adapter?.itemCount ?: 0, pager.currentItem)
    }

    private fun showDots(count: Int, selected: Int) {
        removeAllViews()
        // Each dot is 8 dp, with half of that as its left and right margin, so neighbouring dots
        // are one dot-width apart; at a density of 2 the dots are 16 px wide with 16 px between
        // them.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (index in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (index == selected) Color.WHITE else Color.GRAY)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
    }
}
