package app.di;

import com.gardarel.authentication.followup.AuthFollowUpFragment;

import injection.Injector;

/**
 * Fills the fragment's fields from the component's providers. Each inject calls every provider
 * again.
 */
public final class AuthFollowUpMembersInjector implements Injector {
    public final AppComponent component;

    public AuthFollowUpMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        AuthFollowUpFragment authFollowUpFragment = (AuthFollowUpFragment) obj;
        authFollowUpFragment.tracker = this.component.appCoordinatorProvider.get();
        AppComponent appComponent = this.component;
        authFollowUpFragment.logger = appComponent.loggerProvider.get();
        authFollowUpFragment.factory = this.component.viewModelFactoryProvider.get();
        authFollowUpFragment.navigator = this.component.navigatorProvider.get();
        AppComponent appComponent2 = this.component;
        authFollowUpFragment.preferences = appComponent2.preferencesProvider.get();
        authFollowUpFragment.sessionManager = this.component.sessionManagerProvider.get();
        AppComponent appComponent3 = this.component;
        authFollowUpFragment.userRepository = appComponent3.userRepositoryProvider.get();
        authFollowUpFragment.eventTracker = this.component.analyticsClientProvider.get();
    }
}
