/*
 * Shows the trending screen: createBinding inflates the layout and builds the binding only if the
 * action bar, collection and native ad views are all present. applyWindowStyle then wires the
 * adapter, the premium click and the ad into that binding, and onViewReady starts collecting the
 * view model's state. applyWindowStyle and onDebugReady cast binding to FragmentTrendingBinding,
 * so they rely on the binding produced here.
 */
package app.trending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.player.ui.ClickDispatcher
import app.prerequisite.ViewFinder
import app.ui.BaseFragment
import app.ui.binding.FragmentTrendingBinding
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import app.home.HomeTabListener
import viewutils.revealAdTag
import app.ui.ScreenHelpers

class TrendingFragment : BaseFragment<ViewBinding>() {

    @JvmField
    var listener: HomeTabListener? = null

    private val viewModel by viewModels<TrendingViewModel>()
    /**
     * Created on the first access to value and then kept by this fragment instance, so the same
     * adapter survives repeated applyWindowStyle calls.
     */
    val trendingAdapter = lazy {
        TrendingSectionAdapter()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_trending, container, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one. For example, if the collection is absent, id is still
        // collection_trending_content when the checks fall through.
        var id = R.id.action_bar_trending
        val actionBar = ViewFinder.findChildViewById(R.id.action_bar_trending, view) as ActionBarView?
        if (actionBar != null) {
            id = R.id.collection_trending_content
            val collection = ViewFinder.findChildViewById(R.id.collection_trending_content, view) as CollectionView?
            if (collection != null) {
                id = R.id.native_ad_trending
                val nativeAd = ViewFinder.findChildViewById(R.id.native_ad_trending, view) as NativeAdView?
                if (nativeAd != null) {
                    return FragmentTrendingBinding(view as LinearLayoutCompat, actionBar, collection, nativeAd)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // A fresh TrendingRef pointing at this fragment replaces any earlier one each time the
        // style is applied.
        trendingAdapter.value.ref = TrendingRef(this)
        (binding as FragmentTrendingBinding).actionBarTrending.textPremium.setOnClickListener(ClickDispatcher(this, 13))
        (binding as FragmentTrendingBinding).collectionTrendingContent.setAdapter(
            trendingAdapter.value
        )
        val nativeAdTrending = (binding as FragmentTrendingBinding).nativeAdTrending
        ScreenHelpers.loadNativeAd(nativeAdTrending, "native_trending")
    }

    override fun onViewReady() {
        BaseFragment.collectFlow(this, viewModel.state, TrendingFetchContinuation(this, null))
    }

    override fun onDebugReady() {
        (binding as FragmentTrendingBinding).actionBarTrending.textPremium.revealAdTag()
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
