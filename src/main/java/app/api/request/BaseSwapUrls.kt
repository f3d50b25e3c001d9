package app.api.request

/** Base of the swap request bodies. */
open class BaseSwapUrls
