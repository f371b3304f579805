/*
 * Holds one HostViewModel built with argument 0, created once at class load.
 */
package collections;

public final class EmptyObjectMap
{
    public static final HostViewModel<Object> emptyMap = new HostViewModel<>(0);
}
