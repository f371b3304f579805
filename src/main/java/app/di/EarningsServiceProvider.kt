/*
 * Turns the injected Retrofit into an EarningsApi implementation via Retrofit.create; nothing is
 * cached, so each get() call resolves Retrofit and returns a fresh proxy.
 */
package app.di

import app.earnings.EarningsApi
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class EarningsServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<EarningsApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): EarningsApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(EarningsApi::class.java)
    }
}
