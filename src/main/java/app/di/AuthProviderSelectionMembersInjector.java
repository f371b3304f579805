package app.di;

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;

import app.session.SessionHelper;
import auth.ui.FacebookAuthHelper;
import p20.a_2;

public final class AuthProviderSelectionMembersInjector implements a_2 {
    public final AppComponent component;

    public AuthProviderSelectionMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Casts first, so a wrong argument throws before any provider is queried.
     */
    @Override
    public final void b(Object obj) {
        AuthProviderSelectionFragment authProviderSelectionFragment = (AuthProviderSelectionFragment) obj;
        AppComponent appComponent = component;
        authProviderSelectionFragment.environment = appComponent.environment.get();
        authProviderSelectionFragment.logger = appComponent.logger.get();
        authProviderSelectionFragment.navigator = appComponent.navigator.get();
        // A new FacebookAuthHelper and SessionHelper are built on every injection, so they are
        // never shared between fragments.
        authProviderSelectionFragment.facebookAuthHelper = new FacebookAuthHelper(
                appComponent.eventBus.get(),
                appComponent.userRepository2.get(),
                appComponent.logger.get(),
                new SessionHelper()
        );
        // eventBus.get() is called twice; this field and the helper share an instance only if that
        // provider returns the same one.
        authProviderSelectionFragment.analytics = appComponent.eventBus.get();
        authProviderSelectionFragment.dispatcher = AppComponent.createContextHelper(appComponent);
        authProviderSelectionFragment.stringProvider = appComponent.stringProvider.get();
        authProviderSelectionFragment.remoteConfig = appComponent.remoteConfigRepository.get();
        authProviderSelectionFragment.viewModelFactory = appComponent.viewModelFactory.get();
    }
}
