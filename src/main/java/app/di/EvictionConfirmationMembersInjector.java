/*
 * Fills an eviction confirmation fragment's five fields from the AppComponent's providers.
 */
package app.di;

import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;

import injection.Injector;
import app.remoteconfig.RemoteConfigRepository;

public final class EvictionConfirmationMembersInjector implements Injector {
    public final AppComponent component;

    public EvictionConfirmationMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        EvictionConfirmationFragment evictionConfirmationFragment = (EvictionConfirmationFragment) obj;
        evictionConfirmationFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // appComponent, appComponent2 and appComponent3 are all aliases of this.component; they do
        // not change which providers are read.
        AppComponent appComponent = this.component;
        evictionConfirmationFragment.analytics = appComponent.appCoordinatorProvider.get();
        AppComponent appComponent2 = this.component;
        evictionConfirmationFragment.logger = appComponent2.loggerProvider.get();
        // The providers are asked in this order: viewModelFactory, appCoordinator, logger, remote
        // config, reservation. The remote config value is asked for before the reservation
        // provider, although remoteConfigRepo is assigned only after it.
        RemoteConfigRepository remoteConfigRepository = this.component.remoteConfigRepositoryProvider.get();
        AppComponent appComponent3 = this.component;
        evictionConfirmationFragment.remoteConfigRepo = remoteConfigRepository;
        evictionConfirmationFragment.reservationRepository = appComponent3.reservationRepositoryProvider.get();
    }
}
