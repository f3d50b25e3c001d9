package purchase

import android.app.Activity
import params.RequestParams

/** A purchase of productId, started from activity. */
class PurchaseRequest(val activity: Activity, val productId: String) : RequestParams
