package app.flow

import app.ui.BaseFragment
import kotlinx.coroutines.flow.Flow

/** Collects [flow] into [collector] while [fragment]'s view is started (BaseFragment.collectFlow). */
fun collectFlow(fragment: BaseFragment<*>, flow: Flow<*>, collector: Function2<Any?, Any?, Any?>) {
    BaseFragment.collectFlow(fragment, flow, collector)
}
