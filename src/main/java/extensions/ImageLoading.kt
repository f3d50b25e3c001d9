package extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ixdanex.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads an image (a Uri, a file path or a URL) into the view with Glide. skipCache reads it anew
 * (for files rewritten under the same name), placeholder shows while it loads, cornerPx rounds it.
 */
fun ImageView.loadImage(imageData: Any?, skipCache: Boolean = false, placeholder: Drawable? = null, cornerPx: Int = 0) {
    var request = Glide.with(this).load(imageData).placeholder(placeholder)
    if (skipCache) {
        request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    if (cornerPx > 0) {
        request = request.transform(RoundedCorners(cornerPx))
    }
    request.into(this)
}

/** The size of the dimension resource in pixels. */
fun Int.dimenPixelSize(): Int = App.getContext().resources.getDimensionPixelSize(this)

/** Draws attention to the view: it grows a little and settles back. */
fun View.bounce() {
    animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(300L)
    }
}
