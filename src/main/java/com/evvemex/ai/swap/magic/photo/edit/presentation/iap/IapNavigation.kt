package com.evvemex.ai.swap.magic.photo.edit.presentation.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Closes the screen [destinationId] (pops it, inclusive) in the app's nav host. */
fun BaseFragment<*>.safeNavigate(destinationId: Int) {
    BaseFragment.refreshHost(this, destinationId, 6)
}

/** Runs [block] on system back while the view exists. */
fun BaseFragment<*>.onBackPressed(block: () -> Unit) {
    addBackCallback(block)
}

/** Collects [flow] while the view is at least started. */
fun <T> BaseFragment<*>.collectOnViewWhenStarted(flow: Flow<T>, block: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
