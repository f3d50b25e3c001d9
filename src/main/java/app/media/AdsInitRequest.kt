package app.media

import android.app.Activity
import androidx.fragment.app.Fragment
import params.RequestParams

/** The splash request that initialises the ads for the screen that shows them (ImageTask kind 0). */
class AdsInitRequest(val activity: Activity?, val fragment: Fragment?) : RequestParams
