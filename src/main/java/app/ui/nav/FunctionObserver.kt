package app.ui.nav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; two instances are equal when they wrap the same function.
 */
class FunctionObserver(val function: Function1<Any?, Unit>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal only to another function-adapter observer whose function is equal. hashCode uses the
     * same function, so the two stay consistent.
     */
    public override fun equals(other: Any?): Boolean {
        var equal = false
        if (other is Observer<*>) {
            if (other !is FunctionAdapter) {
                return equal
            }
            equal = function == other.functionDelegate
        }
        return equal
    }

    public override fun hashCode(): Int {
        return function.hashCode()
    }
}
