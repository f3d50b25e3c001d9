/*
 * Keeps up to maxSize reusable objects in a fixed array used as a stack, so acquire returns the
 * most recently released one.
 */
package app.pool

import app.pooling.Pool

open class ObjectPool(maxSize: Int, val mode: Int) : Pool {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val items: Array<Any?> = arrayOfNulls(maxSize)
    var size: Int = 0

    /**
     * Returns null when the pool is empty. The freed slot is cleared so the pool keeps no
     * reference to a handed-out object.
     */
    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val item = items[lastIndex]
            items[lastIndex] = null
            size--
            return item
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // Any mode other than 0 rejects an instance that is already pooled
        if (mode != 0) {
            for (i in 0 until size) {
                check(items[i] !== instance) { "Already in the pool!" }
            }
        }
        // When all maxSize slots are full, the instance is not stored and false is returned.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
