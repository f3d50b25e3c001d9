package app.gallery

import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment

/** One photo of the media store, by its content Uri. */
class GalleryImageItem(@JvmField val imageUri: String)

/** The tile that asks for access to more photos when only some were granted. */
class PermissionItem

/** The gallery screen the adapter's taps go to. */
class GalleryRef(@JvmField val fragment: GalleryFragment)
