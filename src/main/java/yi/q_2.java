package yi;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin's Result and launch helpers, and two Kotlin-serialization/reflection builders, under
 * their shortened names.
 */
public final class q_2 {
    private q_2() {
    }

    // Rethrows the exception of a failed Result.
    public static void H0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // launch(scope, context, block) with defaulted arguments: mask bit 1 leaves out the context.
    public static Job q0(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    // A serial descriptor of the given name (its kind, type parameters and element builder are
    // not kept).
    public static rq.g_2 u(String name, rq.o_2 kind, rq.g_2[] typeParameters, fq.e_2 builder) {
        return new rq.g_2(name);
    }

    // The type found in the module under the name: the given one.
    public static q.g_2 Y(Object module, ep.f_2 name, q.g_2 type) {
        return type;
    }
}
