/*
 * Lists one trending section's templates in a grid. onPreCreate reads the section from the
 * arguments and starts the view model's work on its templates. applyWindowStyle wires the bar
 * clicks, the title and the adapter onto the binding. onViewReady then feeds the view model's
 * uiState into the screen. The fragment itself is handed to the click listeners, the template
 * listener and the collecting coroutine, which act on it later.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.template.TemplateListener
import app.trending.TrendingAdapter
import app.trending.TrendingCategory
import app.trending.TrendingSection
import app.trending.FixedWidthCoroutine
import app.trending.LoadTrendingCoroutine
import app.trending.SeeAllClickListener
import app.trending.SeeAllViewModel
import app.ui.BaseFragment
import app.ui.binding.TrendingBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewutils.revealAdTag

/**
 * All templates of one trending category (ITEMS_KEY) in a two-column grid; a tap opens the editor
 * on the category after the full_edit interstitial (TemplateListener mode 1).
 */
class TrendingSeeAllFragment : BaseFragment<TrendingBinding>() {

    @JvmField
    var section: TrendingSection? = null

    private val viewModel by viewModels<SeeAllViewModel>()

    private val adapter = TrendingAdapter()

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onPreCreate() {
        // With no arguments or no such key, section is null; the launched work then gets null
        // templates, and the title is set to null.
        section = arguments?.getSerializable("ITEMS_KEY") as TrendingSection?
        // The grid shows full-width copies of the templates, made once per screen.
        viewModel.viewModelScope.launch(block = FixedWidthCoroutine(section?.templates, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TrendingBinding {
        val view = inflater.inflate(R.layout.fragment_trending_see_all, container, false)
        return TrendingBinding(
            view as LinearLayoutCompat,
            view.findViewById(R.id.action_bar_trending_see_all),
            view.findViewById(R.id.text_trending_see_all_title),
            view.findViewById(R.id.collection_trending_see_all_content)
        )
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // One listener class serves both bar views, told apart by the second argument: 0 for the
        // left icon and 1 for the premium label.
        binding!!.actionBar.imageLeft.setOnClickListener(SeeAllClickListener(this, 0))
        binding!!.actionBar.textPremium.setOnClickListener(SeeAllClickListener(this, 1))
        // Only a TrendingCategory has a name, so any other kind of section leaves the title empty.
        binding!!.title.text = (section as? TrendingCategory)?.name
        adapter.playerCallbacks = TemplateListener(this, 1)
        binding!!.itemList.layoutManager = GridLayoutManager(requireContext(), 2)
        // The adapter is a field created with the fragment, so the same instance, with its items,
        // is attached to every binding made here.
        binding!!.itemList.adapter = adapter
    }

    override fun onViewReady() {
        // Each uiState value goes through BaseFragment.collectFlow to a LoadTrendingCoroutine
        // built with this fragment.
        BaseFragment.collectFlow(this, viewModel.uiState, LoadTrendingCoroutine(this, null))
    }

    override fun onDebugReady() {
        binding!!.actionBar.textPremium.revealAdTag()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
