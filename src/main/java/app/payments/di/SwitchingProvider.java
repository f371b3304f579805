/*
 * Creates one of two objects from the same three providers, chosen by the index fixed at
 * construction; get() keeps nothing, so each call constructs a fresh instance.
 */
package app.payments.di;

import kotlin.coroutines.CoroutineContext;

import api.ListingsSource;
import api.ListingsStore;
import di.Factory;
import inquiry.InquiryState;
import app.payments.network.StripeApi;

public final class SwitchingProvider implements Factory {

    public final int index;
    public final inject.Lazy2 primaryProvider;
    public final inject.Lazy2 secondaryProvider;
    public final inject.Lazy2 contextProvider;

    public SwitchingProvider(
            final di.Provider primaryProvider,
            final di.Provider secondaryProvider,
            final di.Provider contextProvider,
            final int index) {
        this.index = index;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.contextProvider = contextProvider;
    }

    // Index 0 builds a ListingsViewModel, any other index an InquiryState.
    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // The primary provider must yield a ListingsSource here but a StripeApi in the
                // default branch, so the wiring has to match the index or these casts throw
                // ClassCastException.
                return new ListingsViewModel(
                        (ListingsSource) primaryProvider.get(),
                        (ListingsStore) secondaryProvider.get(),
                        (CoroutineContext) contextProvider.get());
            default:
                // Any index other than 0, negatives included, lands here; the secondary provider
                // is passed unresolved, so its get() runs only if InquiryState calls it.
                return new InquiryState(
                        (StripeApi) primaryProvider.get(),
                        secondaryProvider,
                        (CoroutineContext) contextProvider.get());
        }
    }
}
