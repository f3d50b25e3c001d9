package app.ulong

/** One unsigned 64-bit element of ReadOnlyULongArray, kept in its raw long bits. */
data class ULongValue(val value: Long)
