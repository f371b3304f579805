/*
 * Supplies a ClientSideEventsApi by asking the provided Retrofit to generate an implementation of
 * that interface; each get() call resolves Retrofit again and creates a fresh service proxy.
 */
package app.di

import app.analytics.events2.ClientSideEventsApi
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class ClientSideEventsServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<ClientSideEventsApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): ClientSideEventsApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ClientSideEventsApi::class.java)
    }
}
