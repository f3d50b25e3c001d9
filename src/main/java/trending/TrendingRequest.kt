package trending

import android.app.Activity
import params.RequestParams

/** The splash request that loads the remote config defaults and then checks the entitlement. */
class TrendingRequest(val activity: Activity?) : RequestParams
