package app.ui.errors

/**
 * Always throws for the index given at construction; the index it is invoked with is ignored.
 */
class IndexOutOfBoundsLambda(val index: Int) : (Int) -> Nothing {

    override fun invoke(idx: Int): Nothing {
        // Reports the constructor's index, so every call throws the same message.
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
