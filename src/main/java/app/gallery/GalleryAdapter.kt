/*
 * Maps each item to a view type, the type to a layout, and the type to a GalleryViewHolder built
 * on the matching binding.
 */
package app.gallery

import app.ui.binding.GalleryImageBinding
import app.ui.binding.GalleryItemBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import databinding.ViewDataBinding
import ui.list.BaseListAdapter
import ui.list.BaseViewHolder

/** The gallery grid: the permission tile (type 0) and photos (type 1). */
class GalleryAdapter : BaseListAdapter() {
    @JvmField
    var ref: GalleryRef? = null

    /**
     * Only PermissionItem gets type 0; any other item, such as GalleryImageItem, counts as a photo
     * (type 1).
     */
    override fun getItemType(position: Int): Int = if (data[position] is PermissionItem) 0 else 1

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == 0) R.layout.item_gallery_add else R.layout.item_gallery_image

    /**
     * Each cast holds only while the binding matches the layout chosen for the same type above.
     */
    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder<*> =
        if (viewType == 0) GalleryViewHolder(this, binding as GalleryItemBinding)
        else GalleryViewHolder(this, binding as GalleryImageBinding)
}
