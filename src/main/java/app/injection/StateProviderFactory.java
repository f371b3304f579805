/*
 * Injection factory that fetches a StripeApi from its lazy provider and constructs a new
 * StateProvider with it on every get().
 */
package app.injection;

import inject.Factory;
import inject.ProviderDelegate;

import lazy.Lazy2;

import app.payments.network.StripeApi;

public final class StateProviderFactory implements Factory {
    public final Lazy2<StripeApi> provider;

    @Override
    public final Object get() {
        StripeApi argument = provider.get();
        return new StateProvider(argument);
    }

    public StateProviderFactory(ProviderDelegate provider) {
        this.provider = provider;
    }
}
