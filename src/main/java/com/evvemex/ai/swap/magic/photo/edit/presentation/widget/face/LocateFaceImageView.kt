/*
 * Draws a box over each face rectangle on top of the image and lets taps toggle which faces are
 * selected. setFaces stores a copy of the face list and redraws. onDraw draws a full rounded
 * outline with a check icon for each selected face, and open corner brackets for each unselected
 * face. onTouchEvent hit-tests the press and enforces maxSelectedFaces. It then flips the face's
 * selected flag, redraws, and passes the ids of the selected faces to the listener set with
 * setOnFaceClickListener. Both drawing and touch handling read the same faces list and its
 * selected flags, and the face rectangles are used directly as view coordinates.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.evvemex.ai.swap.magic.photo.edit.R
import kotlin.math.min
import model.FaceItem

class LocateFaceImageView : AppCompatImageView {
    /**
     * The round caps soften the ends of the bracket arcs and segments. The stroke width given here
     * is overwritten for each face in onDraw.
     */
    private val strokePaint: Paint
    private val selectedPaint: Paint
    /**
     * This can be null, in which case selected faces are drawn without the icon.
     */
    private val selectedIcon: Drawable?

    private var faces: List<FaceItem>? = null
    /**
     * At 0 or below there is no limit. At 1 or more, selecting a face beyond the limit first
     * deselects the earliest selected face in list order.
     */
    var maxSelectedFaces = 0

    private var faceClickListener: ((List<Int>?) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = context.getColor(R.color.white)
            strokeWidth = resources.getDimension(R.dimen.dimen_6)
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        selectedPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = context.getColor(R.color.accent1_400)
            strokeWidth = resources.getDimension(R.dimen.dimen_6)
            isAntiAlias = true
        }

        selectedIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_selected_green_22,
            null
        )
    }

    /**
     * 设置人脸信息
     */
    fun setFaces(faceList: List<FaceItem>?) {
        // Builds new FaceItem objects, so selection toggles made by this view change these objects
        // and not the items in the list passed in.
        faces = faceList?.map { FaceItem(it.selected, it.id, it.rect) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        faces?.forEach { item ->
            val faceRect = item.rect
            val faceSize = min(faceRect.width(), faceRect.height())
            // Every size scales with the face's shorter side. For a 300 px face, strokeScale is
            // 1.8, giving a cornerRadius of 28.8 and a stroke of 10.8.
            val strokeScale = faceSize * 0.006f
            val cornerRadius = 16 * strokeScale

            if (item.selected) {
                val selectedLineWidth = 6 * strokeScale
                selectedPaint.strokeWidth = selectedLineWidth
                val rectF = RectF(faceRect)
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, selectedPaint)
                // With the same 300 px face, the icon is 57.6 px square and is inset 27 px from
                // the face's bottom-right corner.
                val iconSize = 32 * strokeScale
                val padding = 15 * strokeScale
                selectedIcon?.let {
                    val right = faceRect.right - padding
                    val bottom = faceRect.bottom - padding
                    val left = right - iconSize
                    val top = bottom - iconSize
                    it.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                    it.draw(canvas)
                }
            } else {
                val cornerPatternWidth = 6 * strokeScale
                strokePaint.strokeWidth = cornerPatternWidth
                val rectF = RectF(faceRect)
                val arcSize = cornerRadius * 2

                // Each quarter arc sits in an arcSize square at one corner. In the canvas's y-down
                // frame, 180° starts at the left and 90° sweeps clockwise, so the angles give
                // top-left, top-right, bottom-left and bottom-right in turn.
                canvas.drawArc(
                    rectF.left,
                    rectF.top,
                    rectF.left + arcSize,
                    rectF.top + arcSize,
                    180f,
                    90f,
                    false,
                    strokePaint
                )
                canvas.drawArc(
                    rectF.right - arcSize,
                    rectF.top,
                    rectF.right,
                    rectF.top + arcSize,
                    270f,
                    90f,
                    false,
                    strokePaint
                )
                canvas.drawArc(
                    rectF.left,
                    rectF.bottom - arcSize,
                    rectF.left + arcSize,
                    rectF.bottom,
                    90f,
                    90f,
                    false,
                    strokePaint
                )
                canvas.drawArc(
                    rectF.right - arcSize,
                    rectF.bottom - arcSize,
                    rectF.right,
                    rectF.bottom,
                    0f,
                    90f,
                    false,
                    strokePaint
                )

                // With cornerRadius at 0.096 of the shorter side, a third of that side minus
                // cornerRadius always exceeds cornerRadius. For a 300 px face, cornerRadius is 28.8
                // against 71.2, so each segment is 28.8 long.
                val lineLength = min(
                    cornerRadius,
                    min(rectF.width(), rectF.height()) / 3 - cornerRadius
                )

                // 顶部线段
                canvas.drawLine(
                    rectF.left + cornerRadius,
                    rectF.top,
                    rectF.left + cornerRadius + lineLength,
                    rectF.top,
                    strokePaint
                )
                // Each segment starts where an arc ends and runs toward the middle of its edge. On
                // a 300 px edge, the segments cover 28.8 to 57.6 and 242.4 to 271.2, leaving the
                // centre of the edge open.
                canvas.drawLine(
                    rectF.right - cornerRadius,
                    rectF.top,
                    rectF.right - cornerRadius - lineLength,
                    rectF.top,
                    strokePaint
                )
                // 底部线段
                canvas.drawLine(
                    rectF.left + cornerRadius,
                    rectF.bottom,
                    rectF.left + cornerRadius + lineLength,
                    rectF.bottom,
                    strokePaint
                )
                canvas.drawLine(
                    rectF.right - cornerRadius,
                    rectF.bottom,
                    rectF.right - cornerRadius - lineLength,
                    rectF.bottom,
                    strokePaint
                )
                // 左边线段
                canvas.drawLine(
                    rectF.left,
                    rectF.top + cornerRadius,
                    rectF.left,
                    rectF.top + cornerRadius + lineLength,
                    strokePaint
                )
                canvas.drawLine(
                    rectF.left,
                    rectF.bottom - cornerRadius,
                    rectF.left,
                    rectF.bottom - cornerRadius - lineLength,
                    strokePaint
                )
                // 右边线段
                canvas.drawLine(
                    rectF.right,
                    rectF.top + cornerRadius,
                    rectF.right,
                    rectF.top + cornerRadius + lineLength,
                    strokePaint
                )
                canvas.drawLine(
                    rectF.right,
                    rectF.bottom - cornerRadius,
                    rectF.right,
                    rectF.bottom - cornerRadius - lineLength,
                    strokePaint
                )
            }
        }
    }

    /**
     * Only a press inside a face is handled here. When face rectangles overlap, the first one in
     * the list wins. Presses elsewhere, and all later events, go to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            faces?.firstOrNull { it.rect.contains(event.x.toInt(), event.y.toInt()) }?.let { item ->
                if (maxSelectedFaces >= 1 && !item.selected) {
                    val currentSelected = faces?.filter { it.selected } ?: emptyList()
                    if (currentSelected.size >= maxSelectedFaces) {
                        currentSelected.firstOrNull()?.let { firstSelected ->
                            firstSelected.selected = false
                        }
                    }
                }
                item.selected = !item.selected
                invalidate()

                // The listener gets the ids of all selected faces in list order after every
                // toggle, including a toggle that leaves none selected.
                faceClickListener?.invoke(faces?.filter { it.selected }?.map { it.id })

                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnFaceClickListener(listener: (List<Int>?) -> Unit) {
        faceClickListener = listener
    }
}
