package ext

import android.view.View

/** For a premium user the premium entry has nothing left to sell: it goes away. */
fun View.setGreenPremiumToast() {
    visibility = View.GONE
}
