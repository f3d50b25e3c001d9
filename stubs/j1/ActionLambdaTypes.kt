// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package j1

/** Computes the built-ins settings of a module. */
class a0_2(val builtIns: Any?, val kind: Int)
