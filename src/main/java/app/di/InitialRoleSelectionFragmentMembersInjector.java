package app.di;

import com.gardarel.authentication.usertype.InitialRoleSelectionFragment;

public final class InitialRoleSelectionFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public InitialRoleSelectionFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fields are assigned in written order from providers queried at each injection.
     */
    @Override
    public final void b(Object obj) {
        InitialRoleSelectionFragment initialRoleSelectionFragment = (InitialRoleSelectionFragment) obj;
        AppComponent appComponent = this.component;
        app.links.UrlBuilder urlBuilder = appComponent.urlBuilder.get();
        // A null target throws NullPointerException here, before any field is assigned.
        initialRoleSelectionFragment.getClass();
        initialRoleSelectionFragment.appCoordinator = appComponent.navigator.get();
        initialRoleSelectionFragment.logger = appComponent.logger.get();
        initialRoleSelectionFragment.environment = appComponent.environment.get();
        initialRoleSelectionFragment.store = appComponent.store.get();
        initialRoleSelectionFragment.appConfig = appComponent.appConfig.get();
        initialRoleSelectionFragment.factory = appComponent.viewModelFactory.get();
    }
}
