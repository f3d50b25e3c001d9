package hooks

import android.app.Activity

/** Told about an activity. */
fun interface ActivityCallback {
    fun onActivity(activity: Activity)
}
