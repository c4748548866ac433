/*
 * Keeps up to a fixed number of reusable instances in a last-in, first-out stack: release pushes
 * when there is room, and acquire pops the most recent one or returns null when the pool is empty.
 * It has no locking of its own; SynchronizedPool adds that.
 */
package app.util

internal open class SimplePool<T : Any> {
    private val items: Array<Any?>
    private var size = 0

    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    open fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            // Identity check, so a distinct but equal object can still be pooled alongside this
            // one.
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
