/*
 * Creates a ListingImpressionsApi proxy from the Retrofit resolved at call time; every get() call
 * repeats both the resolution and the create step instead of reusing an earlier proxy.
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import app.listing.repository.ListingImpressionsApi
import app.provider.Provider
import retrofit2.Retrofit

class ListingImpressionsServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<ListingImpressionsApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): ListingImpressionsApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ListingImpressionsApi::class.java)
    }
}
