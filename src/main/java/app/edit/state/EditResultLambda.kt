/*
 * Acts as a two-argument function whose behaviour is fixed by mode. In modes 0 and 1, invoke
 * treats its arguments as a request key and a Bundle and forwards them to onFragmentResult. Mode 0
 * starts LoadTemplatesCoroutine in the EditFragment view model's scope. Any other result mode
 * shows a SwapErrorDialog wired back to the fragment and may log an analytics event. Other invoke
 * modes fold over context elements, returning a running count or Int.MIN_VALUE, and throw when an
 * emission comes from the wrong job.
 */
package app.edit.state

import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment
import context.ContextElement
import coroutines.ChildHandle
import coroutines.Job
import coroutines.JobSupport
import coroutines.Jobs
import flows.SafeCollector
import runtime.Coroutines
import scopes.ScopeCoroutine
import app.ui.ScreenHelpers

/**
 * Shared two-argument callback: modes 0 and 1 handle fragment results for [EditFragment],
 * any other mode counts context elements of a [SafeCollector] while checking that emissions
 * come from the collecting coroutine.
 */
class EditResultLambda(val target: Any, val mode: Int) : (Any?, Any?) -> Any? {

    /**
     * requestKey and bundle are not read. The action depends only on mode and target.
     */
    fun onFragmentResult(bundle: Bundle, requestKey: String) {
        val target = this.target
        when (mode) {
            0 -> {
                val fragment = target as EditFragment
                // DEFAULT_INDEX serves only as the receiver of let and is not used inside it.
                EditFragment.DEFAULT_INDEX.let {
                    val viewModel = fragment.viewModel
                    Coroutines.launch(viewModel.viewModelScope, null, LoadTemplatesCoroutine(viewModel, null), 3)
                }
            }
            else -> {
                val dialog = SwapErrorDialog()
                val fragment = target as EditFragment
                // The callback is assigned before show, so it is in place when the dialog appears.
                dialog.callback = EditFragmentState(dialog, fragment)
                val ordinal = fragment.editMode.ordinal
                // Ordinal 0 logs SWAP_ERROR_PRIMARY and ordinal 1 logs SWAP_ERROR_SECONDARY. Any
                // other edit mode logs nothing, but the dialog is still shown.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenHelpers.logEvent(fragment, AnalyticsEvent.SWAP_ERROR_SECONDARY, null)
                    }
                } else {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.SWAP_ERROR_PRIMARY, null)
                }
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // An argument of the wrong type fails here with ClassCastException.
                val key = p1 as String
                onFragmentResult(p2 as Bundle, key)
                return Unit
            }
            1 -> {
                val key = p1 as String
                onFragmentResult(p2 as Bundle, key)
                return Unit
            }
            else -> {
                // p1 is the count so far and p2 the next element. The collector's own context is
                // read under the element's key.
                val count = (p1 as Number).toInt()
                val element = p2 as ContextElement
                val key = element.key
                val collected = (target as SafeCollector).collectContext.get(key)
                // Job elements get the ancestry check. Every other key must map to the very same
                // instance in both contexts.
                if (key === Jobs.KEY) {
                    val expected = collected as Job?
                    var job = element as Job?
                    // Walk up through scope coroutines until the expected job (or none) is reached
                    while (true) {
                        var parent: Job? = null
                        if (job == null) {
                            break
                        }
                        // Stops at the expected job or at the first job that is not a
                        // ScopeCoroutine, so only scope wrappers are climbed.
                        if (job === expected || job !is ScopeCoroutine<*>) {
                            break
                        }
                        val support = job as JobSupport
                        // With no parent handle, parent stays null and the next pass ends the
                        // walk.
                        val handle = JobSupport.PARENT_HANDLE.get(support) as ChildHandle?
                        if (handle != null) {
                            parent = handle.parent
                        }
                        job = parent
                    }
                    // Fails if the climb ended at a different job, or ended at null while a job
                    // was expected.
                    if (job !== expected) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    job + ", expected child of " + expected +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When both the expected job and the climbed job are null, the check passes
                    // but the count does not grow.
                    return if (expected != null) count + 1 else count
                }
                // A differing element gives Int.MIN_VALUE. A matching one adds 1, so a count of 2
                // becomes 3.
                return if (element !== collected) Int.MIN_VALUE else count + 1
            }
        }
    }
}
