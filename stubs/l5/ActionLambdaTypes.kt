// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package l5

/** A listener registration: a is the tracker it belongs to. */
class d_2(val a: Tracker) {
    /** Listeners (d) under a lock (c); d() stops tracking once the last one is gone. */
    class Tracker {
        val c = Any()
        val d = mutableSetOf<b_2>()
        var tracking = true

        fun d() {
            tracking = false
        }
    }
}

/** A constraint listener. */
class b_2
