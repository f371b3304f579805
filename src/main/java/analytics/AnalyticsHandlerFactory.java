/*
 * Dagger factory that assembles a ComponentView from six injected providers: a repository, a
 * payment analytics request factory, a cache, a coroutine context, settings and a result. The
 * constructor and create store the providers. get() then pulls one value from each provider, in a
 * fixed order, and passes them to the ComponentView constructor in that same order. Nothing is
 * cached here, so each get() builds a new ComponentView.
 */
package analytics;

import cache.AnalyticsCache;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import dagger.internal.Factory;
import app.di.ApiServiceFactory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import app.payments.network.PaymentAnalyticsRequestFactoryProvider;
import r20.h_2;
import repository.AnalyticsRepository;
import repository.SelectionUpdateHandler;
import results.AnalyticsResult;
import settings.AnalyticsSettings;

public final class AnalyticsHandlerFactory implements Factory<ComponentView> {
    public final Provider<AnalyticsCache> cacheProvider;
    public final Provider<CoroutineContext> contextProvider;
    public final Provider<AnalyticsRepository> repositoryProvider;
    public final Provider<AnalyticsResult> resultProvider;
    public final Provider<AnalyticsSettings> settingsProvider;
    public final Provider<PaymentAnalyticsRequestFactory> requestFactoryProvider;

    /**
     * Three parameters share the type h_2: context, settings and result. Swapping them at a call
     * site still compiles, so their position is the only thing that keeps them apart.
     */
    public AnalyticsHandlerFactory(SelectionUpdateHandler repositoryProvider, PaymentAnalyticsRequestFactoryProvider requestFactoryProvider, ApiServiceFactory cacheProvider, h_2 contextProvider, h_2 settingsProvider, h_2 resultProvider) {
        // The double cast through the raw Provider is unchecked. A wrong element type only shows
        // up later, as a ClassCastException when get() reads the value as an AnalyticsRepository.
        this.repositoryProvider = (Provider<AnalyticsRepository>) (Provider) repositoryProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.resultProvider = resultProvider;
    }

    /**
     * Static entry point that takes the same arguments, in the same order, as the constructor.
     */
    public static AnalyticsHandlerFactory create(SelectionUpdateHandler repositoryProvider, PaymentAnalyticsRequestFactoryProvider requestFactoryProvider, ApiServiceFactory cacheProvider, h_2 contextProvider, h_2 settingsProvider, h_2 resultProvider) {
        return new AnalyticsHandlerFactory(repositoryProvider, requestFactoryProvider, cacheProvider, contextProvider, settingsProvider, resultProvider);
    }

    @Override
    public ComponentView get() {
        AnalyticsRepository analyticsRepository = this.repositoryProvider.get();
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = this.requestFactoryProvider.get();
        AnalyticsCache analyticsCache = this.cacheProvider.get();
        CoroutineContext coroutineContext = this.contextProvider.get();
        AnalyticsSettings analyticsSettings = this.settingsProvider.get();
        AnalyticsResult analyticsResult = this.resultProvider.get();
        return new ComponentView(analyticsRepository, paymentAnalyticsRequestFactory, analyticsCache, coroutineContext, analyticsSettings, analyticsResult);
    }
}
