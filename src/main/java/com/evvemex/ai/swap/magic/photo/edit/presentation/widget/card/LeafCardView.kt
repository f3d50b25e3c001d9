/*
 * A Material card whose four corner radii come from XML attributes or from setCorner, and whose
 * drawing is clipped to that same rounded shape. init and setCorner store the radii in
 * shapeAppearanceModel. onSizeChanged and setCorner turn that model into clipPath at the view's
 * current size, and onDraw clips to that path before drawing.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import app.settings.ResourceIds
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearancePathProvider

/*** 叶子卡片 ***/
class LeafCardView(
    ctx: Context, attrs: AttributeSet?
) : MaterialCardView(ctx, attrs) {

    /**
     * The radii are in pixels and stay 0, which gives square corners, when the view is created
     * without attributes.
     */
    private var cornerTopLeft = 0f
    private var cornerTopRight = 0f
    private var cornerBottomRight = 0f
    private var cornerBottomLeft = 0f

    /*** 卡片矩形 ***/
    private val cardRect = RectF()

    /*** 切割卡路径 ***/
    private val clipPath = Path()

    /*** 形状辅助器 ***/
    private val shapePathHelper = ShapeAppearancePathProvider()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.cardIds)
            // 左上半径
            cornerTopLeft = typedArray.getDimensionPixelSize(
                2, 0
            ).toFloat()
            // 右上半径
            cornerTopRight = typedArray.getDimensionPixelSize(
                3, 0
            ).toFloat()
            // 右下半径
            cornerBottomRight = typedArray.getDimensionPixelSize(
                0, 0
            ).toFloat()
            // 左下半径
            cornerBottomLeft = typedArray.getDimensionPixelSize(
                1, 0
            ).toFloat()
            applyCorners()

            typedArray.recycle()
        }
    }

    /**
     * toBuilder keeps the rest of the current shape model and replaces only the four corners, each
     * set to the rounded family with its stored radius.
     */
    private fun applyCorners() {
        // 设置形状
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerTopLeft)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerTopRight)
            .setBottomRightCorner(CornerFamily.ROUNDED, cornerBottomRight)
            .setBottomLeftCorner(CornerFamily.ROUNDED, cornerBottomLeft)
            .build()
    }

    /**
     * Clipping comes before super.onDraw, so everything the card draws in onDraw stays within the
     * rounded outline.
     */
    override fun onDraw(canvas: Canvas) {
        // 切割
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // cardRect's left and top stay 0, so the path covers the view from its own origin to (w,
        // h).
        cardRect.right = w.toFloat()
        // 设置高度
        cardRect.bottom = h.toFloat()
        // 构造路径
        shapePathHelper.calculatePath(shapeAppearanceModel, 1f, cardRect, null, clipPath)
        // clipPath is rebuilt here, when the view's size changes, and when setCorner changes the radii.
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * A single radius in pixels goes to all four corners. For example, setCorner(12f) gives each
     * corner a 12 px radius and replaces any per-corner values read from XML.
     */
    fun setCorner(corner: Float) {
        cornerTopLeft = corner
        cornerTopRight = corner
        cornerBottomRight = corner
        cornerBottomLeft = corner
        applyCorners()
        // The clip path follows the new radii at the current size, which a layout may not change.
        shapePathHelper.calculatePath(shapeAppearanceModel, 1f, cardRect, null, clipPath)
        // 请求重新布局
        requestLayout()
    }

}
