/*
 * Provider that assembles an ExtractionCoordinator from seven providers each time get is called.
 * Five dependencies are fetched right away and passed as instances, each cast to its expected
 * type; the file store source and the tracker source are instead passed as Lazy wrappers built by
 * Providers.lazy.
 */
package app.oblanex;

import extractors.ExtractorRegistry;
import support.Provider;
import support.ProviderSource;
import support.Providers;

public final class ExtractionSessionProvider implements Provider {
    public final Provider fileStoreProvider;
    public final Provider fileStoreSource;
    public final Provider reservationTabProvider;
    public final Provider trackerSource;
    public final Provider sessionTrackerProvider;
    public final Provider registryProvider;
    public final Provider sessionProvider;

    /**
     * fileStoreSource arrives as a ProviderSource but is kept only as a Provider.
     */
    public ExtractionSessionProvider(Provider fileStoreProvider, ProviderSource fileStoreSource, Provider reservationTabProvider, Provider trackerSource, Provider sessionTrackerProvider, Provider registryProvider, Provider sessionProvider) {
        this.fileStoreProvider = fileStoreProvider;
        this.fileStoreSource = fileStoreSource;
        this.reservationTabProvider = reservationTabProvider;
        this.trackerSource = trackerSource;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.registryProvider = registryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the ExtractionCoordinator constructor: file store, lazy file
        // store, reservation tab, lazy tracker, session tracker, registry, session.
        return new ExtractionCoordinator((FileStore) this.fileStoreProvider.get(), Providers.lazy(this.fileStoreSource), (ReservationTab) this.reservationTabProvider.get(), Providers.lazy(this.trackerSource), (SessionTracker) this.sessionTrackerProvider.get(), (ExtractorRegistry) this.registryProvider.get(), (ExtractionSession) this.sessionProvider.get());
    }
}
