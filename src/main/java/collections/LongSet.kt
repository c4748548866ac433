/*
 * Holds distinct longs in insertion order in a growable array whose first size slots are live. add
 * scans linearly to skip duplicates, while remove takes a position rather than a value and shifts
 * later entries left.
 */
package collections

internal class LongSet {
    var values: LongArray
    var size = 0

    fun add(value: Long) {
        // A faster alternative of contains()
        val numValues = size
        for (i in 0 until numValues) {
            if (values[i] == value) {
                // Value is already in this set.
                return
            }
        }

        val nextIndex: Int = size
        if (nextIndex >= values.size) {
            // Capacity doubles: adding to a full 4-slot array gives 8 slots.
            val newValues = values.copyOf(maxOf(nextIndex + 1, values.size * 2))
            values = newValues
        }
        values[nextIndex] = value
        if (nextIndex >= size) {
            size = nextIndex + 1
        }
    }

    fun remove(index: Int) {
        val count = size
        // An index at or past size is ignored.
        if (index < count) {
            var i = index
            val lim = count - 1
            while (i < lim) {
                values[i] = values[i + 1]
                i++
            }
            size -= 1
        }
    }

    init {
        values = LongArray(4)
        size = 0
    }
}
