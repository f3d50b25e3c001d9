package app.gallery

/** One photo of the media store, by its content Uri. */
class GalleryImageItem(@JvmField val imageUri: String)

/** The tile that asks for access to more photos when only some were granted. */
class PermissionItem
