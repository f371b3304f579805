/*
 * Exposes a zero constant; class loading also constructs a Realm with argument 0.
 */
package collections;

public final class EmptyIntHolder
{
    public static final int sizeCatalog;
    
    static {
        sizeCatalog = 0;
        new Realm<>(0);
    }
}
