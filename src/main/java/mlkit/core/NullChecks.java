/*
 * Throws IllegalArgumentException for a null value, naming it: checkNotNull(null, "context") gives
 * "context can not be null".
 */
package mlkit.core;

public final class NullChecks
{
    public static void checkNotNull(final Object o, final String s) {
        if (o == null) {
            throw new IllegalArgumentException(s.concat(" can not be null"));
        }
    }
}
