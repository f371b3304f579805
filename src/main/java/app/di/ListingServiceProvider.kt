/*
 * Resolves Retrofit and generates a ListingApi implementation from it on each get() call, so the
 * service uses that Retrofit's base URL and HTTP client.
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import com.gardarel.repositories.network.listing.ListingApi
import retrofit2.Retrofit

class ListingServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>
) : Factory<ListingApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): ListingApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ListingApi::class.java)
    }
}
