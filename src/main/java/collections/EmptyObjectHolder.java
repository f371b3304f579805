/*
 * Exposes a zero constant; class loading also constructs an ObjectHashMap of size 0.
 */
package collections;

public final class EmptyObjectHolder
{
    public static final int events;
    
    static {
        events = 0;
        new ObjectHashMap<>(0);
    }
}
