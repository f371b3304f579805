/*
 * Returns one StateHolder that the composer keeps across calls. A new holder is made and handed to
 * composer.C only when the value read back equals the l_2.a_2.a sentinel.
 */
package app.compose2;

import c2.l_2;

public final class RememberHolders
{
    public static final StateHolder rememberHolder(final l_2 composer) {
        composer.e(-1178778124);
        composer.e(-492369756);
        Object value = composer.h();
        if (value == l_2.a_2.a) {
            value = new StateHolder();
            composer.C(value);
        }
        final StateHolder holder = (StateHolder)value;
        // Two G calls follow the two e calls made above.
        composer.G();
        composer.G();
        return holder;
    }
}
