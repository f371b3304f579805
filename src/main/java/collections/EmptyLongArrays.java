/*
 * Holds a shared zero-length long array, built after constructing a LongHashSet of size 0.
 */
package collections;

public final class EmptyLongArrays
{
    public static final long[] emptyLongArray;
    
    static {
        new LongHashSet(0);
        emptyLongArray = new long[0];
    }
}
