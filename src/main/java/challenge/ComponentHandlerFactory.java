/*
 * Dagger factory that builds this package's ComponentView from six providers: the StripeApi held
 * in configProvider, an analytics repository, a payment analytics request factory, a component
 * cache, analytics settings and a coroutine context. get() reads each provider once per call and
 * passes the values to the constructor in the same order as the constructor parameters. Each call
 * therefore returns a new ComponentView.
 */
package challenge;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import app.payments.network.StripeApi;
import r20.h_2;
import repository.AnalyticsRepository;
import repository.ComponentCache;
import settings.AnalyticsSettings;

public final class ComponentHandlerFactory implements Factory<ComponentView> {
    public final Provider<StripeApi> configProvider;
    public final Provider<ComponentCache> cacheProvider;
    public final Provider<CoroutineContext> contextProvider;
    public final Provider<AnalyticsRepository> repositoryProvider;
    public final Provider<AnalyticsSettings> settingsProvider;
    public final Provider<PaymentAnalyticsRequestFactory> requestFactoryProvider;

    /**
     * All six parameters have the same type h_2, so only their position tells them apart. The
     * parameter order must match the field each one is assigned to.
     */
    public ComponentHandlerFactory(h_2 configProvider, h_2 repositoryProvider, h_2 requestFactoryProvider, h_2 cacheProvider, h_2 settingsProvider, h_2 contextProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ComponentView get() {
        StripeApi stripeApi = this.configProvider.get();
        AnalyticsRepository analyticsRepository = this.repositoryProvider.get();
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = this.requestFactoryProvider.get();
        ComponentCache componentCache = this.cacheProvider.get();
        AnalyticsSettings analyticsSettings = this.settingsProvider.get();
        CoroutineContext coroutineContext = this.contextProvider.get();
        return new ComponentView(stripeApi, analyticsRepository, paymentAnalyticsRequestFactory, componentCache, analyticsSettings, coroutineContext);
    }
}
