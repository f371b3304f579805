/*
 * Serves two interfaces: a() builds a z3.f_2 from the default locale as read at call time, and b()
 * accepts an EditPublicProfileFragment without injecting anything.
 */
package app.di;

import app.profile2.EditPublicProfileFragment;
import java.util.Locale;
import p20.a_2;

public final class LocaleProvider implements a_2, z3.h_2 {
    @Override
    public z3.f_2 a() {
        return new z3.f_2(l60.f_2.b(new z3.e_2(new z3.a_2(Locale.getDefault()))));
    }

    @Override
    public void b(Object obj) {
        // Only the type is checked; nothing is injected.
        EditPublicProfileFragment fragment = (EditPublicProfileFragment) obj;
    }
}
