/*
 * Creates a new ServiceCoordinator on each get() from a DataRepository, StateStore, EventTracker
 * and ApiService, pulling each from its provider at call time.
 */
package app.di.providers;

import app.analytics.EventTracker;
import app.api.ApiService;
import app.data.DataRepository;
import app.data.StateStore;
import app.di.ApiServiceFactory;

public final class ProviderFactory implements r20.d_2
{
    public final g60.a_2<DataRepository> firstProvider;
    public final g60.a_2<StateStore> secondProvider;
    public final g60.a_2<EventTracker> thirdProvider;
    public final g60.a_2<ApiService> fourthProvider;
    
    public ProviderFactory(final r20.h_2 provider, final r20.h_2 provider2, final r20.h_2 provider3, final ApiServiceFactory apiServiceFactory) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        // The ApiServiceFactory is stored directly as the ApiService provider, so its get() is
        // what supplies the service.
        this.fourthProvider = apiServiceFactory;
    }
    
    @Override
    public final Object get() {
        return new ServiceCoordinator((DataRepository)this.firstProvider.get(), (StateStore)this.secondProvider.get(), (EventTracker)this.thirdProvider.get(), (ApiService)this.fourthProvider.get());
    }
}
