package app.util;

import Xd.H_2;

import android.util.LongSparseArray;

/**
 * Walks the array's keys by position, starting at index 0; each call to a() returns the next one.
 */
public final class KeyIterator extends H_2 {
    public int index;
    public final LongSparseArray<Object> array;

    public KeyIterator(LongSparseArray<Object> array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        // The size is read on every call, so entries added or removed while iterating change where
        // the walk ends.
        return this.index < this.array.size();
    }

    // Returns the key at the current position and moves to the next one.
    @Override
    public final long a() {
        LongSparseArray<Object> keys = this.array;
        int i = this.index;
        this.index = (i + 1);
        return keys.keyAt(i);
    }
}
