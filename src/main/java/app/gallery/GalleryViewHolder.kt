/*
 * Each constructor wires a click listener carrying its action code, adapter and holder; only photo
 * tiles keep their binding for bind.
 */
package app.gallery

import app.camera.ActionClickListener
import app.ui.binding.GalleryImageBinding
import app.ui.binding.GalleryItemBinding
import extensions.loadImage
import ui.list.BaseViewHolder

/** A gallery tile: the permission tile asks for more photos (action 4), a photo opens face detection (action 5). */
class GalleryViewHolder : BaseViewHolder<Any> {
    /**
     * Null for the permission tile, so bind leaves that tile untouched.
     */
    private val imageBinding: GalleryImageBinding?

    constructor(adapter: GalleryAdapter, binding: GalleryItemBinding) : super(binding) {
        imageBinding = null
        binding.root.setOnClickListener(ActionClickListener(4, adapter, this))
    }

    constructor(adapter: GalleryAdapter, binding: GalleryImageBinding) : super(binding) {
        imageBinding = binding
        binding.root.setOnClickListener(ActionClickListener(5, adapter, this))
    }

    override fun bind(data: Any) {
        // Both the item check and the null-safe binding must pass, so a photo item bound to a
        // permission tile shows nothing.
        if (data is GalleryImageItem) imageBinding?.imageView?.loadImage(imageData = data.imageUri)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
