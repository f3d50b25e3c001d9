// Stands in for a renamed kotlinx-coroutines internal that the flow-invariant check merged into
// app.edit.state.EditResultLambda (modes other than 0 and 1) uses: called members only.
package context

typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
