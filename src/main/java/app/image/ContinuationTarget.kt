/*
 * Bridges Glide's callback target to a suspended call, resuming the continuation on success or on
 * failure.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a suspended loadBitmap with Glide's bitmap, or with the failure. */
class ContinuationTarget(private val continuation: Continuation<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Glide hands over only an error drawable, so the failure becomes a generic exception.
        continuation.resumeWithException(IllegalStateException("Image load failed"))
    }

    /**
     * Clearing the target neither resumes nor cancels the continuation.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
