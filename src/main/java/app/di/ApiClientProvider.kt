package app.di

import android.content.Context
import app.httpclient.HttpCache
import app.httpclient.HttpClient
import app.httpinspector.InspectorInterceptor
import app.httplogging.LoggingInterceptor
import app.httputil.Durations
import app.inject.Factory
import app.inject.InstanceProvider
import app.models.ListingFormState
import app.navigation4.Navigator
import app.net.interceptor.NetworkAuthInterceptor
import app.net.interceptor.NoConnectionInterceptor
import app.provider.Provider
import app.review.UserPreferences
import java.util.concurrent.TimeUnit

class ApiClientProvider(
    val module: NetworkModule,
    cacheProvider: InstanceProvider<HttpCache>,
    contextProvider: InstanceProvider<Context>,
    storeProvider: InstanceProvider<UserPreferences>,
    appCoordinatorProvider: InstanceProvider<Navigator>,
    appConfigProvider: InstanceProvider<ListingFormState>
) : Factory<HttpClient> {
    val cacheProvider: Provider<HttpCache> = cacheProvider
    val contextProvider: Provider<Context> = contextProvider
    val storeProvider: Provider<UserPreferences> = storeProvider
    val appCoordinatorProvider: Provider<Navigator> = appCoordinatorProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider

    /**
     * All five dependencies are resolved before the builder is touched; every call yields a
     * separate HttpClient with its own interceptor instances.
     */
    override fun get(): HttpClient {
        val cache = cacheProvider.get()
        val context = contextProvider.get()
        val store = storeProvider.get()
        val appCoordinator = appCoordinatorProvider.get()
        val appConfig = appConfigProvider.get()
        val logging = LoggingInterceptor(0)
        logging.level = 4
        // Interceptors are registered in this order: logging, connectivity check, auth, inspector,
        // then ConfigInterceptor. Reordering changes which one handles a request first.
        val builder = HttpClient.Builder()
        builder.cache = cache
        builder.addInterceptor(logging)
        builder.addInterceptor(NoConnectionInterceptor(context))
        builder.addInterceptor(NetworkAuthInterceptor(context, appCoordinator, store))
        builder.addInterceptor(InspectorInterceptor(context))
        builder.addInterceptor(ConfigInterceptor(module, appConfig, store))
        // Connect and write timeouts are 30 s and read is 60 s; each passes through
        // Durations.checkDuration before being set.
        val unit = TimeUnit.SECONDS
        builder.connectTimeout = Durations.checkDuration(30L, unit)
        builder.readTimeout = Durations.checkDuration(60L, unit)
        builder.writeTimeout = Durations.checkDuration(30L, unit)
        return HttpClient(builder)
    }
}
