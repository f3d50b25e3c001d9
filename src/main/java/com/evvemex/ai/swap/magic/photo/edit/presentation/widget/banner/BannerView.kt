/*
 * Inflates the banner layout into this frame and looks up its child views. When XML attributes are
 * present, it reads a background, a left icon, an icon margin and three texts from them and
 * applies each to the matching child.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.ResourceIds
import com.evvemex.ai.swap.magic.photo.edit.R

class BannerView(
    ctx: Context, attrs: AttributeSet?
) : FrameLayout(ctx, attrs) {
    lateinit var constraintRoot: ConstraintLayout
    lateinit var textTitle: AppCompatTextView
    lateinit var textDescription: AppCompatTextView
    lateinit var textAction: AppCompatTextView
    lateinit var image: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true)
        constraintRoot = findViewById(R.id.constraint_banner_root)
        image = findViewById(R.id.image_banner_left_icon)
        textTitle = findViewById(R.id.text_banner_title)
        textDescription = findViewById(R.id.text_banner_description)
        textAction = findViewById(R.id.text_banner_action)
        if (attrs != null) {

            // The numeric indices below are positions within ResourceIds.buttonIds, not attribute
            // ids. Reordering that array changes which value each read returns.
            val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.buttonIds)
            // The background and the icon are replaced only when their attribute is set, so
            // otherwise the drawables from the layout stay in place.
            val background =
                typedArray.getDrawable(1)
            if (background != null) {
                constraintRoot.background = background
            }
            val iconLeft =
                typedArray.getDrawable(3)
            if (iconLeft != null) {
                image.setImageDrawable(iconLeft)
            }
            val iconLeftEndMargin =
                typedArray.getDimensionPixelSize(4, 0)
            val marginParams = image.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.leftMargin = iconLeftEndMargin
            // Assigning the params back is needed for the changed margin to take effect in the
            // next layout.
            image.layoutParams = marginParams
            // getString returns null for an absent attribute, so each text view is cleared rather
            // than keeping the text from the layout.
            val title = typedArray.getString(5)
            textTitle.text = title
            val description = typedArray.getString(2)
            textDescription.text = description
            val cta = typedArray.getString(0)
            textAction.text = cta



            // recycle comes after the last read, because a recycled TypedArray must not be read
            // again.
            typedArray.recycle()
        }
    }

}
