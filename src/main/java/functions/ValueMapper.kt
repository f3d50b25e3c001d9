package functions

/** Maps one value to another. */
fun interface ValueMapper {
    fun apply(input: Any): Any
}
