package swap

/** The face and target URLs of one swap call (ImageTask.cropAndSwap). */
typealias SwapApiRequest = app.swaprequest.SwapRequest
