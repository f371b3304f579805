/*
 * Holds seven providers and, on each get(), resolves them in declaration order and passes the
 * results in that same order to the a_2 constructor. The static create() takes the same arguments
 * in the same order and simply calls the constructor. Nothing is cached here, so each get() builds
 * a new object; whether its parts are shared depends on the providers passed in.
 */
package app.payments.network;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import api.ListingsSource;
import di.Factory;
import fraud.FraudDetector;

/**
 * Factory for {@link com.stripe.android.networking.a_2}
 */
public final class AnalyticsApiProvider implements Factory {
    public final inject.Lazy2<Context> contextProvider;
    public final inject.Lazy2<Function0<String>> publishableKeyProvider;
    public final inject.Lazy2<CoroutineContext> workContextProvider;
    public final inject.Lazy2<Set<String>> productUsageProvider;
    public final inject.Lazy2<PaymentAnalyticsRequestFactory> requestFactoryProvider;
    /**
     * Named for a network but typed as ListingsSource; it is filled from the parameter
     * stripeNetworkProvider2.
     */
    public final inject.Lazy2<ListingsSource> stripeNetworkProvider;
    public final inject.Lazy2<FraudDetector> fraudDetectorProvider;

    public AnalyticsApiProvider(
            di.Provider contextProvider,
            di.Provider publishableKeyProvider,
            di.Provider workContextProvider2,
            di.Provider productUsageProvider2,
            di.Provider requestFactoryProvider2,
            di.Provider stripeNetworkProvider2,
            di.Provider fraudDetectorProvider2) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.workContextProvider = workContextProvider2;
        this.productUsageProvider = productUsageProvider2;
        this.requestFactoryProvider = requestFactoryProvider2;
        this.stripeNetworkProvider = stripeNetworkProvider2;
        this.fraudDetectorProvider = fraudDetectorProvider2;
    }

    /**
     * All seven parameters are raw di.Provider and purely positional, so swapping two still
     * compiles and surfaces only as a ClassCastException when get() runs.
     */
    public static AnalyticsApiProvider create(
            di.Provider contextProvider,
            di.Provider publishableKeyProvider,
            di.Provider workContextProvider2,
            di.Provider productUsageProvider2,
            di.Provider requestFactoryProvider2,
            di.Provider stripeNetworkProvider2,
            di.Provider fraudDetectorProvider2) {
        return new AnalyticsApiProvider(
            contextProvider,
            publishableKeyProvider,
            workContextProvider2,
            productUsageProvider2,
            requestFactoryProvider2,
            stripeNetworkProvider2,
            fraudDetectorProvider2);
    }

    @Override
    public final Object get() {
        // Resolution runs left to right; a provider that throws stops the later ones from being
        // called.
        return new com.stripe.android.networking.a_2(
                this.contextProvider.get(),
                this.publishableKeyProvider.get(),
                this.workContextProvider.get(),
                this.productUsageProvider.get(),
                this.requestFactoryProvider.get(),
                this.stripeNetworkProvider.get(),
                this.fraudDetectorProvider.get());
    }
}
