/*
 * Provides FeeService as a Retrofit-generated implementation. It resolves Retrofit and calls
 * create on each get(), so callers get a new proxy every time.
 */
package app.di

import app.fees.FeeService
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class FeeServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<FeeService> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): FeeService {
        val retrofit = retrofitProvider.get()
        return retrofit.create(FeeService::class.java)
    }
}
