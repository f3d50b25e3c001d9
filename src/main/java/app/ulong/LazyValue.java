package app.ulong;

import kotlin.Lazy;

/**
 * A value made on its first getValue() and kept.
 */
public interface LazyValue extends Lazy<Object> {
}
