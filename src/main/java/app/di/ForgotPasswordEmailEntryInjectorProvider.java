package app.di;

import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;

import p20.a_2;

public final class ForgotPasswordEmailEntryInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ForgotPasswordEmailEntryInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is only type- and null-checked, never kept; each call returns a new injector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ForgotPasswordEmailEntryFragment) obj).getClass();
        return new ForgotPasswordEmailEntryMembersInjector(component);
    }
}
