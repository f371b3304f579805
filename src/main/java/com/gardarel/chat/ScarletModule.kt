/*
 * Builds the single chat websocket service using Scarlet over OkHttp. The socket URL carries the
 * access token read at provision time, so the singleton keeps that token for as long as the
 * component lives. The connection runs only while the app is in the foreground and the shared
 * ChatSocketLifecycle is started, and reconnects back off with jitter.
 */
package com.gardarel.chat

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.gardarel.Environment
import com.gardarel.models.AppConfig
import com.gardarel.repositories.Store
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class ScarletModule {
    @Provides
    @Singleton
    fun provideLifecycle(): ChatSocketLifecycle = ChatSocketLifecycle()

    @Provides
    @Singleton
    fun provideChatSocketService(
        store: Store,
        environment: Environment,
        application: Application,
        appConfig: AppConfig,
        chatSocketLifecycle: ChatSocketLifecycle
    ): ChatSocketService {
        val accessToken = store.accessToken
        // A token must already be stored when the service is first requested; if it is null, the
        // !! throws.
        val socketUrl = environment.socketBaseUrl(accessToken!!)

        // The combined lifecycle is started only while both parts are, so stopping
        // ChatSocketLifecycle closes the socket even in the foreground.
        val lifecycle =
            AndroidLifecycle.ofApplicationForeground(application).combineWith(chatSocketLifecycle)
        // The base delay and the maximum delay are both BASE_DURATION_MILLIS.
        val backoffStrategy =
            ExponentialWithJitterBackoffStrategy(BASE_DURATION_MILLIS, BASE_DURATION_MILLIS)
        // Adds Origin and User-Agent headers to every request this client makes, including the
        // websocket handshake.
        val okHttpInterceptor: Interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("Origin", environment.apiBaseUrl)
                .addHeader("User-Agent", "NeighborAndroidApp/${appConfig.VERSION_NAME}")
                .build()
            chain.proceed(request)
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(okHttpInterceptor)
            .addInterceptor(ChuckerInterceptor(application))
            .build()

        val scarlet = Scarlet.Builder()
            .webSocketFactory(
                okHttpClient.newWebSocketFactory(socketUrl)
            )
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .backoffStrategy(backoffStrategy)
            .lifecycle(lifecycle)
            .build()

        return scarlet.create()
    }
}
