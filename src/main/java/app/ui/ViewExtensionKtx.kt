package app.ui

import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout

/** Stops a shimmer placeholder and takes it off the screen. */
fun ViewGroup.hideShimmer() {
    (this as? ShimmerFrameLayout)?.stopShimmer()
    visibility = View.GONE
}
