package analytics

import android.content.Context
import com.facebook.applinks.b_2

/** Logs that a screen was shown, with the screen's name. */
fun Context.logEventViewScr(screenName: String) {
    b_2.R(this, "screen_view", mapOf("screen_name" to screenName))
}
