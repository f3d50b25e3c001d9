package helpers

import android.view.View
import app.ixdanex.App
import app.result.PayloadHolder
import app.ui.BaseFragment
import callback.ResultCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

/** State and view helpers of the result screens (app.flow.FlowHelper does the state changes). */
object FlowHelper {
    @JvmStatic
    fun postValue(state: MutableStateFlow<Any?>, value: Any?) = app.flow.FlowHelper.I0(state, value)

    @JvmStatic
    fun emitValue(state: MutableStateFlow<Any?>, value: Any?) = app.flow.FlowHelper.I0(state, value)

    @JvmStatic
    fun postError(state: MutableStateFlow<Any?>, error: Throwable) = app.flow.FlowHelper.x(state, error)

    @JvmStatic
    fun markLoading(state: MutableStateFlow<Any?>) = app.flow.FlowHelper.markLoading(state)

    /** Runs the callback that fits the state: loading, success, failure or none yet. */
    @JvmStatic
    fun handlePayload(fragment: BaseFragment<*>, payload: PayloadHolder, callback: ResultCallback) =
        app.flow.FlowHelper.R(fragment, payload, callback)

    /** The flow with [handler] run on its failure. */
    @JvmStatic
    fun attachHandler(handler: suspend (FlowCollector<Any?>, Throwable) -> Unit, flow: Flow<Any?>): Flow<Any?> =
        flow.catch(handler)

    /** A premium user has no use for the premium entry. */
    @JvmStatic
    fun setupPremiumText(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun getString(resId: Int): String = App.getContext().getString(resId)
}
