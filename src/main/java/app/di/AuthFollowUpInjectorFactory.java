package app.di;

import com.gardarel.authentication.followup.AuthFollowUpFragment;

import injection.Injector;

/**
 * A wrong type fails at the cast, and null fails at getClass() with a NullPointerException.
 */
public final class AuthFollowUpInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public AuthFollowUpInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        AuthFollowUpFragment authFollowUpFragment = (AuthFollowUpFragment) obj;
        authFollowUpFragment.getClass();
        return new AuthFollowUpMembersInjector(this.component);
    }
}
