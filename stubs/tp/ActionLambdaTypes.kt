// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package tp

/** A deserialized member: n its context, y its proto. */
class j_2(val n: rp.k0_2.Components, val y: Any?)
