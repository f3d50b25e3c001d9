// Stand-in for Kotlin's unsigned-array iterator: walks the stored longs as ULongValue elements.
package iterators

import app.ulong.ULongValue

class LongArrayIterator(private val storage: LongArray) : Iterator<ULongValue> {
    private var index = 0

    override fun hasNext(): Boolean = index < storage.size

    override fun next(): ULongValue {
        if (index >= storage.size) throw NoSuchElementException(index.toString())
        return ULongValue(storage[index++])
    }
}
