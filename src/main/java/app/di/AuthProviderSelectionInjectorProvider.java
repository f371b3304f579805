package app.di;

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;

import p20.a_2;

public final class AuthProviderSelectionInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public AuthProviderSelectionInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast throws ClassCastException for other types, and getClass() throws
     * NullPointerException for null, before any injector exists.
     */
    @Override
    public final a_2 a(Object obj) {
        ((AuthProviderSelectionFragment) obj).getClass();
        return new AuthProviderSelectionMembersInjector(component);
    }
}
