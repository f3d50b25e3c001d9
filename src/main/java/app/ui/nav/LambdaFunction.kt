package app.ui.nav

import kotlin.jvm.internal.Lambda

/**
 * Two single-argument lambdas merged into one class; [kind] selects which body runs.
 */
public class LambdaFunction(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        val INITIALIZER: LambdaFunction = LambdaFunction(0)
        public final val NAME_SELECTOR: LambdaFunction = LambdaFunction(1)
    }

    /**
     * Kind 0 ignores its argument and returns a new AdAvailability. Kind 1 returns the pair's
     * second value as a nullable String.
     */
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AdAvailability()
            else -> (p1 as Pair<*, *>).second as kotlin.String?
        }
    }
}
