/*
 * Makes a new PaymentLauncherHandler on every get(). It hands the handler the PaymentRepository,
 * SessionHandler and Context currently returned by the three stored providers.
 */
package app.di.factory;

import android.content.Context;

public final class PaymentLauncherProvider implements r20.d_2
{
    public final g60.a_2<PaymentRepository> repositoryProvider;
    public final g60.a_2<SessionHandler> configProvider;
    public final g60.a_2<Context> contextProvider;
    
    public PaymentLauncherProvider(final r20.h_2 repositoryProvider, final r20.h_2 configProvider, final r20.h_2 contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        // The provider named configProvider supplies the SessionHandler argument.
        return new PaymentLauncherHandler((PaymentRepository)this.repositoryProvider.get(), (SessionHandler)this.configProvider.get(), (Context)this.contextProvider.get());
    }
}
