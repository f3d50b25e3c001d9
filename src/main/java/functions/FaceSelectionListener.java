package functions;

import kotlin.jvm.functions.Function1;

/**
 * A callback that gets one value: invoke(value) runs it.
 */
public interface FaceSelectionListener extends Function1<Object, Object> {
}
