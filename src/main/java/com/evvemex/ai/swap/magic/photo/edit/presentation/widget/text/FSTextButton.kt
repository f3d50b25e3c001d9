/*
 * A compound button that inflates a layout holding an icon and a label, then styles itself from a
 * ButtonType. The constructor reads the label, a type code and an optional icon from XML
 * attributes, then assigns type. The type setter swaps the background drawable, the text
 * appearance, the text and icon colors, and the label's vertical padding. Every type tints the
 * icon with the same color as the text. The views must be bound before type is set, because the
 * setter reads textAction.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.evvemex.ai.swap.magic.photo.edit.R

import app.settings.ResourceIds

import buttons.ButtonType

import extensions.FlowHelper
import androidx.core.content.ContextCompat

class FSTextButton(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs) {
    /**
     * Both views are bound in init from the inflated layout, and the type setter depends on them.
     */
    lateinit var imageIcon: AppCompatImageView
    lateinit var textAction: AppCompatTextView

    /**
     * Button type
     */
    var type: ButtonType = ButtonType.PRIMARY_LARGE
        set(value) {
            // There is no early return, so assigning the same type again reloads the drawable and
            // reapplies all styles.
            field = value
            // This val has no initializer and must be assigned in every branch, so any new
            // ButtonType entry needs a branch here.
            val padding: Int
            // Sizes follow one pattern: LARGE uses dimen_16 padding, MEDIUM uses dimen_10, and
            // SMALL uses dimen_4 with corner_8 drawables and NormBody1B. LARGE and MEDIUM use
            // corner_12 with HeadlineHeading6.
            when (field) {
                ButtonType.PRIMARY_LARGE -> {
                    // setTextAppearance runs before setTextColor because a text appearance can
                    // carry its own color, which would otherwise replace the explicit one.
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_primary1_bg_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    // For example, PRIMARY_LARGE puts this pixel size on the label's top and
                    // bottom and sets left and right padding to zero, replacing any horizontal
                    // padding from the layout.
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_16)
                }

                ButtonType.PRIMARY_MEDIUM -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_primary1_bg_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_10)
                }

                ButtonType.PRIMARY_SMALL -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_primary1_bg_corner_8)
                    textAction.setTextAppearance(R.style.NormBody1B)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_000))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_4)
                }

                // The SECOND types pair the neutral_500 fill with neutral_300 text and icon.
                ButtonType.SECOND_LARGE -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_500_bg_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_16)
                }

                ButtonType.SECOND_MEDIUM -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_500_bg_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_10)
                }

                ButtonType.SECOND_SMALL -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_500_bg_corner_8)
                    textAction.setTextAppearance(R.style.NormBody1B)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_300))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_4)
                }

                // The OUTLINE types use a stroke drawable instead of a fill, with neutral_400 text
                // and icon.
                ButtonType.OUTLINE_LARGE -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_400_stroke_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_16)
                }

                ButtonType.OUTLINE_MEDIUM -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_400_stroke_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_10)
                }

                ButtonType.OUTLINE_SMALL -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_400_stroke_corner_8)
                    textAction.setTextAppearance(R.style.NormBody1B)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_4)
                }

                // DISABLE_LARGE reuses the SECOND_LARGE background, style and padding but dims the
                // text and icon to neutral_400. There is no medium or small disable branch.
                ButtonType.DISABLE_LARGE -> {
                    background = ContextCompat.getDrawable(textAction.context, R.drawable.shape_rectangle_neutral_500_bg_corner_12)
                    textAction.setTextAppearance(R.style.HeadlineHeading6)
                    textAction.setTextColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    setIconColor(ContextCompat.getColor(textAction.context, R.color.neutral_400))
                    padding = textAction.resources.getDimensionPixelSize(R.dimen.dimen_16)
                }
            }

            // padding vertical
            textAction.setPadding(0, padding, 0, padding)
        }

    /**
     * This runs after the property initializers, so type holds PRIMARY_LARGE without its setter
     * having run. With null attrs, no type styling is applied until type is assigned.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_fs_text_button, this, true)

        imageIcon = findViewById(R.id.image_fs_text_button_icon)
        textAction = findViewById(R.id.text_fs_text_button_action)

        // handle attribute set
        attrs?.let {
            // The TypedArray indices follow the order of ResourceIds.dialogIds: 0 is the icon, 1
            // the label and 2 the type code. A missing code reads as 0, and a code that matches no
            // ButtonType.code falls back to PRIMARY_LARGE. The type is set after the text, so its
            // text appearance applies to the new label.
            val typedArray = ctx.obtainStyledAttributes(it, ResourceIds.dialogIds)
            // text action
            textAction.text = typedArray.getString(1)
            // button type
            type = ButtonType.entries
                .firstOrNull { it.code == typedArray.getInt(2, 0) }
                ?: ButtonType.PRIMARY_LARGE
            // action icon
            typedArray.getDrawable(0)?.let { drawable ->
                FlowHelper.show(imageIcon)
                // FlowHelper.show and the image assignment happen only when the attribute supplies
                // a drawable. Otherwise the icon view stays as the layout defines it.
                imageIcon.setImageDrawable(drawable)
            }
            // clear
            typedArray.recycle()
        }
    }

    /**
     * Set icon color filter
     */
    private fun setIconColor(@ColorInt color: Int) {
        // ImageView.setColorFilter(int) uses SRC_ATOP, so every opaque icon pixel takes this color
        // while its transparency is kept.
        imageIcon.setColorFilter(color)
    }
}
