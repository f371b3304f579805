/*
 * Provider that builds a new AddressTracker on each get(), pulling an event logger, an event
 * repository and a coroutine context from its three injected providers.
 */
package app.analytics3;

import kotlin.coroutines.CoroutineContext;

import nx.j0_2;

public final class AddressTrackerFactory implements r20.d_2 {
    public final g60.a_2<CoroutineContext> coroutineContext;
    public final g60.a_2<ov.c_2> eventLogger;
    public final g60.a_2<ov.d_2> eventRepository;

    public AddressTrackerFactory(r20.h_2 providerDelegate, j0_2 provider, r20.h_2 providerDelegate2) {
        this.eventLogger = providerDelegate;
        this.eventRepository = provider;
        this.coroutineContext = providerDelegate2;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, so whether instances are shared depends on those
        // providers.
        return new AddressTracker(this.eventLogger.get(), this.eventRepository.get(), this.coroutineContext.get());
    }
}
