/*
 * Builds a screen's top bar in code from three child views and reads its look from the layout
 * attributes once, in init. The order of the addView calls sets the order on screen: a fixed-size
 * icon, then the title, which takes the width that is left through weight 1, then the wrapped
 * premium label. Screens reach the three views through the public fields, for example to set click
 * listeners.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.settings.ResourceIds
import com.evvemex.ai.swap.magic.photo.edit.R

/**
 * A screen's top bar: the back icon on the left, the title, and the premium label on the right.
 * Layouts set it up with the attributes at ResourceIds.toolbarIds: 0 the left icon, 1 whether it
 * shows, 2 whether the premium label shows, 3 the title, 4 the title colour.
 */
class ActionBarView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : LinearLayout(ctx, attrs) {
    val imageLeft = AppCompatImageView(ctx)
    val textTitle = AppCompatTextView(ctx)
    val textPremium = AppCompatTextView(ctx)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16)
        setPadding(padding, padding, padding, padding)

        // The indices are positions in ResourceIds.toolbarIds. With no attrs, every read falls
        // back to its default: the oval drawable, both views visible, a null title and the neutral
        // colour.
        val typedArray = ctx.obtainStyledAttributes(attrs, ResourceIds.toolbarIds)
        imageLeft.setImageDrawable(
            typedArray.getDrawable(0) ?: ContextCompat.getDrawable(ctx, R.drawable.shape_oval_neutral_000)
        )
        imageLeft.contentDescription = ctx.getString(R.string.action_bar_back)
        imageLeft.visibility = if (typedArray.getBoolean(1, true)) VISIBLE else GONE
        textPremium.visibility = if (typedArray.getBoolean(2, true)) VISIBLE else GONE
        textTitle.text = typedArray.getString(3)
        textTitle.setTextColor(typedArray.getColor(4, ContextCompat.getColor(ctx, R.color.neutral_000)))
        // This runs after the last attribute read, since the TypedArray must not be read once it
        // is recycled.
        typedArray.recycle()

        // This is 24 dp turned into pixels and truncated; at a density of 1.5 the icon is 36 by 36
        // px.
        val iconSize = (24 * resources.displayMetrics.density).toInt()
        addView(imageLeft, LayoutParams(iconSize, iconSize))
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        textTitle.setPadding(padding, 0, padding, 0)
        addView(textTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        textPremium.setText(R.string.action_bar_premium)
        textPremium.setTextColor(ContextCompat.getColor(ctx, R.color.neutral_1000))
        textPremium.setBackgroundResource(R.drawable.shape_rectangle_accent1_400_corner_4)
        // The label uses half and a quarter of the bar's padding; if dimen_16 comes to 48 px, that
        // is 24 px at the sides and 12 px at the top and bottom.
        textPremium.setPadding(padding / 2, padding / 4, padding / 2, padding / 4)
        addView(textPremium, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
