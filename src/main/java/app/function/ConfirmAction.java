package app.function;

import kotlin.jvm.functions.Function0;

/**
 * An action without arguments: invoke() runs it.
 */
public interface ConfirmAction extends Function0<Object> {
}
