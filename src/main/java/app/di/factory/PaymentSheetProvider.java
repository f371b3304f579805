/*
 * Constructs a new PaymentSheetHandler on each get() from five dependencies, each fetched from its
 * provider when get() runs. They are a SessionHandler, a PaymentAuthHandler, a map from
 * StripeIntent.a_2 subclasses to IntentHandlers, a flag and a Context.
 */
package app.di.factory;

import android.content.Context;

import com.stripe.android.model.StripeIntent;

import java.util.Map;

public final class PaymentSheetProvider implements r20.d_2
{
    public final g60.a_2<SessionHandler> configProvider;
    public final g60.a_2<PaymentAuthHandler> interactorProvider;
    public final g60.a_2<Map<Class<? extends StripeIntent.a_2>, IntentHandler<StripeIntent>>> mappingProvider;
    public final g60.a_2<Boolean> enabledProvider;
    public final g60.a_2<Context> contextProvider;
    
    public PaymentSheetProvider(final r20.h_2 configProvider, final r20.h_2 interactorProvider, final r20.h_2 mappingProvider, final r20.e_2 enabledProvider, final r20.h_2 contextProvider) {
        this.configProvider = configProvider;
        this.interactorProvider = interactorProvider;
        this.mappingProvider = mappingProvider;
        this.enabledProvider = enabledProvider;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        // The map passes through a raw cast, so its key and value types are not checked here.
        // Unboxing the flag throws NullPointerException if its provider returns null.
        return new PaymentSheetHandler((SessionHandler)this.configProvider.get(), (PaymentAuthHandler)this.interactorProvider.get(), (Map)this.mappingProvider.get(), ((Boolean)this.enabledProvider.get()).booleanValue(), (Context)this.contextProvider.get());
    }
}
