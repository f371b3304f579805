/*
 * Builds a new PaymentAuthHandler on each get() from eight provided dependencies. These are the
 * launch and result mappers, the executor, the analytics request factory, two flags, a coroutine
 * context and a label function. Each provider is read at call time in constructor order, so no
 * value is cached between calls.
 */
package app.di.factory;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import app.contract.LaunchContract;
import app.contract.ResultContract;
import app.network.RequestExecutor;
import app.request.RequestOptions;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentAuthProvider implements r20.d_2
{
    public final g60.a_2<Function1<RequestOptions, LaunchContract>> mapperProvider;
    public final g60.a_2<Function1<RequestOptions, ResultContract>> resultMapperProvider;
    public final g60.a_2<RequestExecutor> executorProvider;
    public final g60.a_2<PaymentAnalyticsRequestFactory> requestFactoryProvider;
    public final g60.a_2<Boolean> enabledProvider;
    public final g60.a_2<CoroutineContext> contextProvider;
    public final g60.a_2<Function0<String>> labelProvider;
    public final g60.a_2<Boolean> betaEnabledProvider;
    
    public PaymentAuthProvider(final r20.h_2 mapperProvider, final r20.h_2 resultMapperProvider, final r20.h_2 executorProvider, final r20.h_2 requestFactoryProvider, final r20.h_2 enabledProvider, final r20.h_2 contextProvider, final r20.h_2 labelProvider, final r20.e_2 betaEnabledProvider) {
        this.mapperProvider = mapperProvider;
        this.resultMapperProvider = resultMapperProvider;
        this.executorProvider = executorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.enabledProvider = enabledProvider;
        this.contextProvider = contextProvider;
        this.labelProvider = labelProvider;
        this.betaEnabledProvider = betaEnabledProvider;
    }
    
    @Override
    public final Object get() {
        // Both flags are unboxed here, so a null from enabledProvider or betaEnabledProvider
        // throws NullPointerException before the handler exists. The launch mapper goes before the
        // result mapper, matching the field order.
        return new PaymentAuthHandler((Function1<RequestOptions, LaunchContract>)this.mapperProvider.get(), (Function1<RequestOptions, ResultContract>)this.resultMapperProvider.get(), (RequestExecutor)this.executorProvider.get(), (PaymentAnalyticsRequestFactory)this.requestFactoryProvider.get(), ((Boolean)this.enabledProvider.get()).booleanValue(), (CoroutineContext)this.contextProvider.get(), (Function0<String>)this.labelProvider.get(), ((Boolean)this.betaEnabledProvider.get()).booleanValue());
    }
}
