package collections2;

import android.util.SparseArray;

public final class SparseArrayHolder<E> {
    /**
     * The array is created once, and this reference never changes.
     */
    public final SparseArray<E> array;

    // The capacity argument is not used; the array always starts with room for 10.
    public SparseArrayHolder(int initialCapacity) {
        this.array = new SparseArray(10);
    }
}
