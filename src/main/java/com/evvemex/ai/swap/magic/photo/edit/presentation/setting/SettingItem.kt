/*
 * A FrameLayout that inflates its own setting-row layout and then fills the icon and label from
 * XML attributes. When attributes are given, the code reads them through the ResourceIds.iconIds
 * array: index 0 becomes the icon drawable and index 1 the label text, and the typed array is
 * recycled afterwards.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.setting

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.settings.ResourceIds
import com.evvemex.ai.swap.magic.photo.edit.R

class SettingItem(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs) {

    lateinit var imageIcon: AppCompatImageView
    lateinit var textContent: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true)

        imageIcon = findViewById(R.id.image_setting_item)
        textContent = findViewById(R.id.text_setting_item)

        attrs?.let {
            val typedArr: TypedArray =
                context.obtainStyledAttributes(it, ResourceIds.iconIds)

            typedArr.getDrawable(0)?.let { drawable ->
                imageIcon.setImageDrawable(drawable)
            }
            // Index 1 is assigned even when it is absent, so a missing label leaves the text null
            // rather than keeping any text from the layout.
            textContent.text = typedArr.getString(1)

            typedArr.recycle()
        }
    }
}
