package app.di;

import com.gardarel.authentication.createaccount.CreateAccountFragment;

public final class CreateAccountFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public CreateAccountFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each get() runs at injection time, so fields receive whatever the providers supply then. If
     * one throws, earlier fields stay set and later ones unassigned.
     */
    @Override
    public final void b(Object obj) {
        CreateAccountFragment createAccountFragment = (CreateAccountFragment) obj;
        AppComponent appComponent = this.component;
        createAccountFragment.appCoordinator = appComponent.navigator.get();
        createAccountFragment.viewModelFactory = appComponent.viewModelFactory.get();
        createAccountFragment.logger = appComponent.logger.get();
        createAccountFragment.navigator = appComponent.analytics.get();
        createAccountFragment.userRepository = appComponent.userRepository.get();
        createAccountFragment.sessionManager = appComponent.sessionManager.get();
        createAccountFragment.deepLinkHandler = appComponent.appConfig.get();
        createAccountFragment.permissionChecker = appComponent.urlBuilder.get();
        createAccountFragment.toastPresenter = appComponent.remoteConfigRepository.get();
        // A context helper is built by a static call on every injection, not taken from a
        // provider.
        createAccountFragment.dialogPresenter = AppComponent.createContextHelper(appComponent);
        createAccountFragment.resultRouter = appComponent.personaHelper.get();
    }
}
