/*
 * Builds the chat WebSocket service as a Dagger factory, pulling every dependency from its
 * provider each time get() is called. The signed-in access token goes into the socket URL. The
 * connection lifecycle joins app foreground state with the chat socket's own lifecycle. Requests
 * pass through an OkHttp client with the header and Chucker interceptors before Scarlet wraps them
 * in a Gson and RxJava2 backed ChatSocketService.
 */
package app.chat.helpers

import android.app.Application
import app.models.ListingFormState
import app.review.UserPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.gardarel.chat.ChatSocketLifecycle
import com.gardarel.chat.ScarletModule
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import dagger.internal.Factory
import dagger.internal.Provider as ProviderDelegate
import environment.AppEnvironment
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Each constructor argument is a dagger.internal.Provider, and the assignments below compile only
 * because that type is usable as a javax.inject.Provider, which the fields expose.
 */
class ApiServiceFactory(
    module: ScarletModule,
    store: ProviderDelegate<UserPreferences>,
    environment: ProviderDelegate<AppEnvironment>,
    application: ProviderDelegate<Application>,
    appConfig: ProviderDelegate<ListingFormState>,
    chatSocketLifecycle: ProviderDelegate<ChatSocketLifecycle>,
) : Factory<ChatSocketService> {

    @JvmField
    val module: ScarletModule = module

    @JvmField
    val store: Provider<UserPreferences> = store

    @JvmField
    val environment: Provider<AppEnvironment> = environment

    @JvmField
    val application: Provider<Application> = application

    @JvmField
    val appConfig: Provider<ListingFormState> = appConfig

    @JvmField
    val chatSocketLifecycle: Provider<ChatSocketLifecycle> = chatSocketLifecycle

    /**
     * Nothing is cached, so every call builds a new OkHttp client and a new Scarlet-backed
     * service.
     */
    override fun get(): ChatSocketService {

        val store = store.get()
        val env = environment.get()
        val application = application.get()
        val appConfig = appConfig.get()
        val chatSocketLifecycle = chatSocketLifecycle.get()

        // Throws NullPointerException when no token is stored, so this may only run after sign-in.
        val accessToken = store.getAccessToken()!!

        // The token is passed to socketUrl, so a token refresh needs a new service from get().
        val endpoint = env.socketUrl(accessToken)

        // Connected while the app is in the foreground and online, combined with the chat socket's own lifecycle
        val lifecycle = AndroidLifecycle.ofApplicationForeground(application)
            .combineWith(chatSocketLifecycle)

        // OkHttp runs application interceptors in the order they are added, so Chucker logs
        // requests after HeaderInterceptor has changed them.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(env, appConfig))
            .addInterceptor(ChuckerInterceptor(application))
            .build()

        // Create Scarlet instance with appropriate URL
        val scarlet = Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(endpoint))
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .lifecycle(lifecycle)
            .build()
            .create(ChatSocketService::class.java)

        return scarlet

    }
}
