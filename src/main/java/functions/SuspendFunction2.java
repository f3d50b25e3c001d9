package functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda with one argument: invoke(value, continuation).
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
