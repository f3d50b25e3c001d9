package databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import binding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.veltelix.ads.NativeAdView

/** Views of fragment_gallery: the action bar, the photo grid, the native ad and the divider. */
class FragmentGalleryBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val actionBarGallery: ActionBarView,
    @JvmField val collectionGalleryContent: CollectionView,
    @JvmField val nativeAdGallery: NativeAdView,
    @JvmField val viewGalleryDivider: View,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
