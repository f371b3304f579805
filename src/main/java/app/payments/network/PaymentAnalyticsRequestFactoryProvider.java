/*
 * Builds a new PaymentAnalyticsRequestFactory on every get() from three providers resolved at that
 * call: a context, a publishable-key supplier and a product-usage set.
 */
package app.payments.network;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import di.Factory;

public final class PaymentAnalyticsRequestFactoryProvider implements Factory {
    public final inject.Lazy2<Context> contextProvider;
    public final inject.Lazy2<Function0<String>> publishableKeyProvider;
    public final inject.Lazy2<Set<String>> productUsageProvider;

    public PaymentAnalyticsRequestFactoryProvider(
            di.Provider contextProvider,
            di.Provider publishableKeyProvider,
            di.Provider productUsageProvider2) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageProvider = productUsageProvider2;
    }

    @Override
    public final Object get() {
        // The key arrives as a Function0<String> supplier, so what is passed on is the supplier
        // itself, not a key value; a throwing provider stops the later ones.
        return new PaymentAnalyticsRequestFactory(
                this.contextProvider.get(),
                this.publishableKeyProvider.get(),
                this.productUsageProvider.get());
    }
}
