package app.di;

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;

import injection.Injector;
import session.SessionManager;

/**
 * Fills the fragment's fields from the component's providers.
 */
public final class LQAddressMapMembersInjector implements Injector {
    public final AppComponent component;

    public LQAddressMapMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any provider is called.
        LQAddressMapFragment lQAddressMapFragment = (LQAddressMapFragment) obj;
        lQAddressMapFragment.dataStore = this.component.appCoordinatorProvider.get();
        lQAddressMapFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        AppComponent appComponent = this.component;
        SessionManager sessionManager = appComponent.sessionManagerProvider.get();
        lQAddressMapFragment.helper = appComponent.loggerProvider.get();
    }
}
