/*
 * Creates a new AnalyticsStore on each get() from a PaymentRepository, a SessionHandler and a
 * Context, each pulled from its own provider at that moment.
 */
package app.di.factory;

import android.content.Context;

public final class AnalyticsStoreProvider implements r20.d_2
{
    public final g60.a_2<PaymentRepository> repositoryProvider;
    public final g60.a_2<SessionHandler> storeProvider;
    public final g60.a_2<Context> contextProvider;
    
    public AnalyticsStoreProvider(final r20.h_2 repositoryProvider, final r20.h_2 storeProvider, final r20.h_2 contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        // The arguments go to AnalyticsStore in the order repository, session handler, context.
        return new AnalyticsStore((PaymentRepository)this.repositoryProvider.get(), (SessionHandler)this.storeProvider.get(), (Context)this.contextProvider.get());
    }
}
