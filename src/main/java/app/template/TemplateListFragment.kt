/*
 * Shows templates as a horizontal, page-snapping carousel whose list, selection and shared video
 * player live in TemplateViewModel. onPreCreate hands the argument list and selected id to the
 * view model, applyWindowStyle builds a looping player and wires the collection, and onViewReady
 * collects the loading, selection and playing flows. Snapping selects a template by id; onPause
 * pauses the player and marks the snapped item PAUSED, and cancelJobs releases the player and
 * saves the snapped id for the next applyWindowStyle to reselect.
 */
package app.template

import java.io.Serializable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.flow.collectFlow
import app.trending.PlayerState
import app.trending.TrendingAdapter
import app.trending.TemplateItem
import app.ui.binding.CollectionRootBinding
import app.ui.scale.PageSnapListener
import app.ui.scale.ScaleItemDecoration
import app.ui.scale.ScaleOrientation
import app.ui.scale.SnapMode
import app.ui.scale.SnapNotifyMode
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView
import player.VideoPlayerFactory
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import androidx.media3.common.Player

class TemplateListFragment : BaseTemplateHolder<CollectionRootBinding>() {

    val viewModel: TemplateViewModel by viewModels()
    private val adapter = TrendingAdapter()

    var pendingScroll = false

    /**
     * Null when nothing is snapped or the snapped item is not a TemplateItem.
     */
    override fun getTemplate(): TemplateItem? {
            val position = selectedPosition ?: return null
            return adapter.data[position] as? TemplateItem
        }

    /**
     * Fails with a NullPointerException naming the resource when collection_template_content is
     * absent; the root must be a ConstraintLayout or the cast throws.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollectionRootBinding {
        val view = inflater.inflate(R.layout.fragment_template, container, false)
        val collection: CollectionView? = ViewBindings.findChildViewById(view, R.id.collection_template_content)
        if (collection == null) {
            val resourceName = view.resources.getResourceName(R.id.collection_template_content)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return CollectionRootBinding(view as ConstraintLayout, collection)
    }

    /**
     * The unchecked cast trusts the stored Serializable to be a List of TemplateItem; a non-List
     * value throws ClassCastException, while element types go unchecked.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onPreCreate() {
        val args = arguments
        // API 33+ reads the list through the typed getter
        val serializable = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("TEMPLATES_KEY", Serializable::class.java)
            } else {
                args.getSerializable("TEMPLATES_KEY")
            }
        } else {
            null
        }
        val source = serializable as List<TemplateItem>?

        val selectedId = arguments?.getInt("SELECTED_TEMPLATE_ID_KEY")

        // Bundle.getInt yields 0 for a missing SELECTED_TEMPLATE_ID_KEY, so selectedId is null
        // only without arguments. Filtering runs in viewModelScope, which is tied to the view
        // model rather than to this fragment's view.
        viewModel.viewModelScope.launch {
            viewModel.filterTemplates(source, selectedId)
        }
    }

    /**
     * Each call creates a new player and stores it in the view model, replacing the one released
     * by the previous cancelJobs.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()

        val player = VideoPlayerFactory(requireContext()).create()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.prepare()
        player.addListener(VideoPlayerListener(player, viewModel, 1))
        viewModel.player = player

        adapter.playerCallbacks = TemplateListener(this, 0)

        binding.collection.setAdapter(adapter)
        binding.collection.applyLayoutMode(
            orientation = ScaleOrientation.HORIZONTAL
        )
        binding.collection.setSnapHelper(SnapMode.PAGER)
        binding.collection.addItemDecoration(ScaleItemDecoration())

        val snapHelper = binding.collection.getSnapHelper()

        // The scroll listener is attached only for a PagerSnapHelper. With any other helper,
        // snapping never selects the snapped template.
        if (snapHelper is PagerSnapHelper) {
            binding.collection.addOnScrollListener(
                PageSnapListener(
                    snapHelper,
                    SnapNotifyMode.ON_SCROLL
                ) {
                    // The snapped position is converted to a template id, so selection is tracked
                    // by id rather than by adapter position.
                    viewModel.selectTemplate(viewModel.getTemplateIdAt(it as Int?))
                }
            )
        }

        // Restores the selection saved by cancelJobs; a null id skips the call.
        val templateId = viewModel.selectedTemplateId
        if (templateId != null) {
            viewModel.selectTemplate(templateId)
        }
    }

    override fun onViewReady() {
        collectFlow(this, viewModel.loadingStateFlow, TemplateLoadContinuation(this))
        collectFlow(this, viewModel.selectedStateFlow, TemplateSelectContinuation(this))
        collectFlow(this, viewModel.playingStateFlow, TemplateRefreshContinuation(this))
    }

    /**
     * Saves the snapped template id after releasing the player, so applyWindowStyle can reselect
     * it later.
     */
    override fun cancelJobs() {
        super.cancelJobs()

        viewModel.player?.release()
        viewModel.selectedTemplateId = viewModel.getTemplateIdAt(selectedPosition)
    }

    /**
     * Marks only the snapped template PAUSED; when nothing is snapped the id is null and no item
     * changes.
     */
    override fun onPause() {
        super.onPause()

        viewModel.player?.pause()

        val selectedId = viewModel.getTemplateIdAt(selectedPosition)
        viewModel.updateTemplates {
            if (selectedId != null && this.id == selectedId) {
                state = PlayerState.PAUSED
            }
        }
    }

    /* Template operations */

    val selectedPosition: Int?
        get() {
            // Null when the collection has no snap helper, no view is snapped, or no layout
            // manager exists; otherwise the snapped view's layout position.
            val collView = binding.collection
            val snapHelper = collView.getSnapHelper() ?: return null
            val snapView = snapHelper.findSnapView(collView.layoutManager) ?: return null
            if (collView.layoutManager == null) return null
            return (snapView.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
