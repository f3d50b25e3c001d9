package analytics

import android.content.Context
import app.ui.ScreenHelpers

/** Logs that a screen was shown, with the screen's name. */
fun Context.logEventViewScr(screenName: String) {
    ScreenHelpers.logEvent(this, "screen_view", mapOf("screen_name" to screenName))
}
