package app.di;

import com.gardarel.profile.delete.DeleteAccountActivity;

import p20.a_2;

public final class DeleteAccountInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public DeleteAccountInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Fails fast on null or a non-DeleteAccountActivity argument; otherwise returns a fresh
     * injector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((DeleteAccountActivity) obj).getClass();
        return new DeleteAccountMembersInjector(component);
    }
}
