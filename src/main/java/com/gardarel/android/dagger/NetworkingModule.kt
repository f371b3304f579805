/*
 * Builds the shared HTTP stack: a disk cache, one OkHttpClient carrying the app's interceptors and
 * headers, the main Retrofit instance, and the Environment that supplies base URLs. Environment is
 * resolved once from AppConfig.DEBUG and Store, and both Retrofit and NeighborURLHelper depend on
 * it. Because the client is a singleton, every Retrofit built from it, including those in
 * CustomerIOModule, shares its cache, timeouts and interceptors.
 */
package com.gardarel.android.dagger

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.gardarel.Environment
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.AuthTokenRedirectInterceptor
import com.gardarel.repositories.network.NoNetworkHandlerInterceptor
import com.gardarel.utils.DefaultIfNullFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkingModule {
    @Provides
    @Singleton
    fun provideCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, well inside Int range before the conversion to
        // Long.
        val cacheSize = (10 * 1024 * 1024).toLong()
        // The cache lives under the app cache directory, which the system may clear when storage
        // runs low.
        val httpCacheDirectory = File(context.cacheDir, "http-cache")
        return Cache(httpCacheDirectory, cacheSize)
    }

    @Provides
    @Singleton
    fun provideOkhttpClient(
        cache: Cache,
        context: Context,
        store: Store,
        appCoordination: AppCoordination,
        appConfig: AppConfig
    ): OkHttpClient {
        // Full request/response bodies (including the access token header) are only logged in debug builds
        val logging = HttpLoggingInterceptor().apply {
            level = if (appConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        val builder = OkHttpClient.Builder().apply {
            cache(cache)
            addInterceptor(logging)
            addInterceptor(NoNetworkHandlerInterceptor(context))
            addInterceptor(AuthTokenRedirectInterceptor(context, appCoordination, store))
            addInterceptor(ChuckerInterceptor(context))
            // This is the last interceptor added. header() replaces any existing value of the same
            // name, so these three headers always carry the values set here.
            addInterceptor(
                Interceptor { chain ->
                    val req = chain.request().newBuilder()
                        .header("client", "android")
                        .header("Content-type", "application/json")
                        .header("User-Agent", makeUserAgent(appConfig))
                    // The token is read from Store on every request, so a new login takes effect
                    // without rebuilding the client. When the token is null the header is omitted.
                    val token = store.accessToken
                    token?.let {
                        req.header("Access-Token", it)
                    }
                    chain.proceed(req.build())
                }
            )
            // Connect, read and write each get 30 seconds separately; no overall call timeout is
            // set here.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
        return builder.build()
    }

    /**
     * A plain helper, not a binding, called on every request. For a VERSION_NAME of "abc" it
     * yields "NeighborAndroidApp/abc".
     */
    fun makeUserAgent(appConfig: AppConfig) = "NeighborAndroidApp/${appConfig.VERSION_NAME}"

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, environment: Environment): Retrofit {
        // Retrofit uses its own Moshi with DefaultIfNullFactory; the Moshi provided below does not
        // include that factory.
        val moshi = Moshi.Builder()
            .add(DefaultIfNullFactory())
            .build()
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client).baseUrl(environment.apiBaseUrl)
            .build()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder().build()
    }

    @Provides
    @Singleton
    fun provideEnvironment(appConfig: AppConfig, store: Store): Environment {
        // Only debug builds honor the Environment saved in Store; release builds always get
        // Environment.Live. Being @Singleton, a later Store change is not seen by this component.
        return if (appConfig.DEBUG) {
            store.debugEnvironment
        } else {
            Environment.Live
        }
    }

    @Provides
    @Singleton
    fun provideNeighborURLHelper(environment: Environment): NeighborURLHelper {
        return NeighborURLHelper(environment)
    }
}
