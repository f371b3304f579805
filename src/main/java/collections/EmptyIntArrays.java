/*
 * Holds a shared zero-length int array, built after constructing a discarded EmptyIntSet.
 */
package collections;

public final class EmptyIntArrays
{
    public static final int[] emptyIntArray;
    
    static {
        new EmptyIntSet();
        emptyIntArray = new int[0];
    }
}
