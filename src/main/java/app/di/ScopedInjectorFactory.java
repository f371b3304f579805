/*
 * Takes an EarningsBottomSheet in a and returns a ScopedMembersInjector bound to the held
 * AppComponent. The sheet is only type- and null-checked.
 */
package app.di;

import app.earnings2.EarningsBottomSheet;

public final class ScopedInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public ScopedInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final p20.a_2 a(Object obj) {
        ((EarningsBottomSheet) obj).getClass();
        return new ScopedMembersInjector(this.component);
    }
}
