/*
 * Assembles a PaymentRepository from ten dependencies each time get() runs. Nine come from
 * providers given to the constructor. The ValueLookup always comes from the shared NoOpProvider,
 * so each repository gets its own new NoOpValueLookup. Every provider is queried on each get(), so
 * the headers map, the publishable key function and the two flags reflect whatever those providers
 * return at that moment.
 */
package app.di.factory;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import app.cache.ResultCache;
import app.contract.LaunchContract;
import app.network.RequestExecutor;
import app.request.RequestOptions;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentAnalyticsProvider implements r20.d_2
{
    public final g60.a_2<Function1<RequestOptions, LaunchContract>> mapperProvider;
    public final g60.a_2<RequestExecutor> executorProvider;
    public final g60.a_2<PaymentAnalyticsRequestFactory> requestFactoryProvider;
    public final g60.a_2<Boolean> enabledProvider;
    public final g60.a_2<CoroutineContext> contextProvider;
    public final g60.a_2<Map<String, String>> headersProvider;
    public final g60.a_2<Function0<String>> publishableKeyProvider;
    public final g60.a_2<Boolean> betaEnabledProvider;
    public final g60.a_2<ResultCache> cacheProvider;
    public final g60.a_2<ValueLookup> repositoryProvider;
    
    public PaymentAnalyticsProvider(final r20.h_2 mapper, final r20.h_2 executor, final r20.h_2 requestFactory, final r20.h_2 enabled, final r20.h_2 executorProvider, final r20.e_2 headers, final r20.h_2 publishableKeyProvider, final r20.h_2 betaEnabledProvider, final r20.h_2 cacheProvider) {
        // The ValueLookup source is fixed here instead of being a parameter, so no constructor
        // argument can change it.
        final NoOpProvider instance = NoOpProvider.SingletonHolder.INSTANCE;
        this.mapperProvider = mapper;
        this.executorProvider = executor;
        this.requestFactoryProvider = requestFactory;
        this.enabledProvider = enabled;
        // The parameter named executorProvider fills contextProvider, so it supplies the
        // CoroutineContext, not the RequestExecutor.
        this.contextProvider = executorProvider;
        this.headersProvider = headers;
        this.publishableKeyProvider = publishableKeyProvider;
        this.betaEnabledProvider = betaEnabledProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = (g60.a_2<ValueLookup>)(g60.a_2)instance;
    }
    
    @Override
    public final Object get() {
        final Function1<RequestOptions, LaunchContract> mapper = this.mapperProvider.get();
        final RequestExecutor executor = this.executorProvider.get();
        final PaymentAnalyticsRequestFactory requestFactory = this.requestFactoryProvider.get();
        // Unboxing throws NullPointerException if the provider yields null, so both flag providers
        // must supply a non-null Boolean.
        final boolean booleanValue = ((Boolean)this.enabledProvider.get()).booleanValue();
        final CoroutineContext context = this.contextProvider.get();
        final Map<String, String> headers = this.headersProvider.get();
        final Function0<String> publishableKey = this.publishableKeyProvider.get();
        final boolean booleanValue2 = ((Boolean)this.betaEnabledProvider.get()).booleanValue();
        final ResultCache cache = this.cacheProvider.get();
        final ValueLookup repository = this.repositoryProvider.get();
        // Argument order must match the PaymentRepository constructor. The two booleans sit apart,
        // the enabled flag fourth and the beta flag eighth, so swapping them would still compile.
        return new PaymentRepository(mapper, executor, requestFactory, booleanValue, context, headers, publishableKey, booleanValue2, cache, repository);
    }
}
