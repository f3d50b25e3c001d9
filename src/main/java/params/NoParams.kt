package params

/** The request of the task kinds that need no input (token, entitlements, offerings, restore). */
object NoParams : RequestParams
