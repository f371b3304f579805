/*
 * Fills the role selection fragment's coordinator, logger, environment, preferences, config and
 * view model factory from the app component, in that order.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.authentication.usertype.InitialRoleSelectionFragment;

public final class InitialRoleSelectionFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public InitialRoleSelectionFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast rejects other types before any provider is asked.
        InitialRoleSelectionFragment initialRoleSelectionFragment = (InitialRoleSelectionFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        app.links.UrlBuilder urlBuilder = appComponent.urlBuilder.get();
        // A null fragment throws NullPointerException here. That happens after the URL builder
        // provider has been asked but before any field is set.
        initialRoleSelectionFragment.getClass();
        initialRoleSelectionFragment.appCoordinator = appComponent.appCoordinator.get();
        initialRoleSelectionFragment.logger = appComponent.logger.get();
        // The environment value comes from the component's environment provider, which no other
        // injector shown here reads.
        initialRoleSelectionFragment.environment = appComponent.environment.get();
        initialRoleSelectionFragment.store = appComponent.userPreferences.get();
        initialRoleSelectionFragment.appConfig = appComponent.appConfig.get();
        initialRoleSelectionFragment.factory = appComponent.viewModelFactory.get();
    }
}
