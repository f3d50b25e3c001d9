package app.media2

import android.app.Activity
import androidx.fragment.app.Fragment
import params.RequestParams

/** The splash request that initialises the ads for the screen that shows them. */
class ActivityFragmentParams(val activity: Activity?, val fragment: Fragment?) : RequestParams

/** ImageTask kind 0 reads the same request under this name ((e)33). */
typealias AdsInitRequest = ActivityFragmentParams
