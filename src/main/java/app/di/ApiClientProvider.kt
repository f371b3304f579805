package app.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.models.ListingFormState
import app.navigation4.Navigator
import app.net.interceptor.NetworkAuthInterceptor
import app.net.interceptor.NoConnectionInterceptor
import javax.inject.Provider
import app.review.UserPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiClientProvider(
    val module: EmptyNetworkingModule,
    cacheProvider: InstanceProvider<Cache>,
    contextProvider: InstanceProvider<Context>,
    storeProvider: InstanceProvider<UserPreferences>,
    appCoordinatorProvider: InstanceProvider<Navigator>,
    appConfigProvider: InstanceProvider<ListingFormState>
) : Factory<OkHttpClient> {
    val cacheProvider: Provider<Cache> = cacheProvider
    val contextProvider: Provider<Context> = contextProvider
    val storeProvider: Provider<UserPreferences> = storeProvider
    val appCoordinatorProvider: Provider<Navigator> = appCoordinatorProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider

    /**
     * All five dependencies are resolved before the builder is touched; every call yields a
     * separate OkHttpClient with its own interceptor instances.
     */
    override fun get(): OkHttpClient {
        val cache = cacheProvider.get()
        val context = contextProvider.get()
        val store = storeProvider.get()
        val appCoordinator = appCoordinatorProvider.get()
        val appConfig = appConfigProvider.get()
        val logging = HttpLoggingInterceptor()
        logging.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        // Interceptors are registered in this order: logging, connectivity check, auth, inspector,
        // then HeaderInterceptor. Reordering changes which one handles a request first.
        val builder = OkHttpClient.Builder()
        builder.cache(cache)
        builder.addInterceptor(logging)
        builder.addInterceptor(NoConnectionInterceptor(context))
        builder.addInterceptor(NetworkAuthInterceptor(context, appCoordinator, store))
        builder.addInterceptor(ChuckerInterceptor(context))
        builder.addInterceptor(HeaderInterceptor(module, appConfig, store))
        // Connect and write timeouts are 30 s and read is 60 s.
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(30L, unit)
        return builder.build()
    }
}
