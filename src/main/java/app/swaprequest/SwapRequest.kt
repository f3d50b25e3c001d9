package app.swaprequest

/** The face and target image URLs of one swap. */
class SwapRequest(var faceUrl: String?, var imageUrl: String?)
