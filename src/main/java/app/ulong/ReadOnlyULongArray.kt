/*
 * Exposes a LongArray as a read-only Collection of ULongValue, with size, emptiness and iteration
 * taken straight from the backing array.
 */
package app.ulong

import iterators.LongArrayIterator

class ReadOnlyULongArray(val storage: LongArray) : Collection<ULongValue> {
    override val size: Int
        get() = storage.size

    override fun iterator(): Iterator<ULongValue> {
        return LongArrayIterator(storage)
    }

    /**
     * Matches when any stored long equals the element's value, scanning the array from the start.
     */
    override fun contains(element: ULongValue): Boolean {
        return storage.any { it == element.value }
    }

    override fun containsAll(elements: Collection<ULongValue>): Boolean {
        return elements.all { (it as Any?) is ULongValue && contains(it) }
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        return other is ReadOnlyULongArray && storage == other.storage
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Hashes the array contents, so two arrays with equal elements give the same hash.
        return storage.contentHashCode()
    }
}
