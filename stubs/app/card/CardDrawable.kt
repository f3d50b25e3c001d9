// Stand-in for CardView's rounded background drawable (shadow elevation, corner radius and padding flags).
package app.card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CardDrawable(var radius: Float) : Drawable() {
    var elevation = 0f
    var useCompatPadding = false
    var preventCornerOverlap = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** A null radius keeps the current one and only marks the drawable for a redraw. */
    fun setRadius(newRadius: Float?) {
        if (newRadius != null) radius = newRadius
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(RectF(bounds), radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
