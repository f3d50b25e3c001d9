package app.imageresult

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.ui.binding.CompareBinding

/**
 * Drags the compare handle across the image: the result shows left of the handle, the origin right of it.
 */
class CompareTouchListener(val fragment: ImageResultFragment, val binding: CompareBinding) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val result = binding.imageImageResultResult
        val x = (event.rawX - locationX(result)).coerceIn(0f, result.width.toFloat())
        view.translationX = result.left + x - view.left - view.width / 2f
        result.clipBounds = Rect(0, 0, x.toInt(), result.height)
        return true
    }

    private fun locationX(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0]
    }
}
