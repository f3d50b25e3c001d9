package app.gallery

import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment

/** The gallery screen the adapter's taps go to. */
class GalleryRef(@JvmField val fragment: GalleryFragment)
