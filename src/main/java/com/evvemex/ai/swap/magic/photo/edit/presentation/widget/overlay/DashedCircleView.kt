/*
 * Draws a white, round-capped dashed oval that fills the view, so a square view shows a circle.
 * The stroke width and the dash and gap lengths come from dimension resources.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.evvemex.ai.swap.magic.photo.edit.R

class DashedCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    val circlePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = context.getColor(R.color.white)
        strokeWidth = resources.getDimension(R.dimen.dimen_4)
        pathEffect = DashPathEffect(
            floatArrayOf(
                resources.getDimension(R.dimen.dimen_18),
                resources.getDimension(R.dimen.dimen_16)
            ), 0.0f
        )
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // inset by half the stroke so the dashes are not clipped
        (circlePaint.strokeWidth / 2).let {
            // For example, with a 4px stroke each edge is inset by 2px, so on a 100×100 view the
            // oval spans 2 to 98 on both axes.
            canvas.drawOval(
                0f + it, 0f + it, width - it, height - it, circlePaint
            )
        }
    }

}
