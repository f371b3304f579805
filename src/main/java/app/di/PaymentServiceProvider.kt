/*
 * Provides PaymentService by letting the resolved Retrofit generate its implementation; between
 * calls it keeps no state beyond the stored providers.
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import payments.PaymentService
import app.provider.Provider
import retrofit2.Retrofit

class PaymentServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>
) : Factory<PaymentService> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): PaymentService {
        val retrofit = retrofitProvider.get()
        return retrofit.create(PaymentService::class.java)
    }
}
