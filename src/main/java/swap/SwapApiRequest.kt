package swap

/** The face and target URLs of one swap call (ImageTask.uploadAndSwap). */
typealias SwapApiRequest = app.swaprequest.SwapRequest
