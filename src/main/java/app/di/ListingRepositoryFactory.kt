/*
 * Assembles a ListingRepository from seven dependencies: the listing API, the listing impressions
 * API, user preferences, the app environment, Android Resources, a cache object and the object
 * from moshiProvider. Each get() resolves all seven providers in declaration order and passes them
 * positionally, so every call builds a new repository.
 */
package app.di

import android.content.res.Resources
import app.listing.repository.ListingImpressionsApi
import app.review.UserPreferences
import binding.Factory
import binding.Provider
import com.gardarel.repositories.network.listing.ListingApi
import com.gardarel.repositories.network.listing.ListingRepository
import environment.AppEnvironment
import io.coroutines.cache.core.b_2
import provision.Lazy2
import uu.f0_2

public class ListingRepositoryFactory(
  @JvmField public val module: RepositoryModule,
  listingServiceProvider: Provider<ListingApi>,
  impressionsMicroserviceProvider: Provider<ListingImpressionsApi>,
  storeProvider: Provider<UserPreferences>,
  environmentProvider: Provider<AppEnvironment>,
  resourcesProvider: Provider<Resources>,
  cacheProvider: Provider<b_2>,
  moshiProvider: Provider<f0_2>,
) : Factory<ListingRepository> {
  @JvmField public val listingServiceProvider: Lazy2<ListingApi> = listingServiceProvider
  @JvmField public val impressionsMicroserviceProvider: Lazy2<ListingImpressionsApi> = impressionsMicroserviceProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider
  @JvmField public val environmentProvider: Lazy2<AppEnvironment> = environmentProvider
  @JvmField public val resourcesProvider: Lazy2<Resources> = resourcesProvider
  @JvmField public val cacheProvider: Lazy2<b_2> = cacheProvider
  @JvmField public val moshiProvider: Lazy2<f0_2> = moshiProvider

  /**
   * The providers are resolved one by one before construction, so an exception from any of them
   * aborts get() before a ListingRepository is created.
   */
  override fun `get`(): ListingRepository {
    val listingService = listingServiceProvider.get()
    val impressionsMicroservice = impressionsMicroserviceProvider.get()
    val store = storeProvider.get()
    val environment = environmentProvider.get()
    val resources = resourcesProvider.get()
    val cache = cacheProvider.get()
    val moshi = moshiProvider.get()
    // This argument order mirrors the fields and must stay in step with ListingRepository's
    // constructor.
    return ListingRepository(listingService, impressionsMicroservice, store, environment, resources, cache, moshi)
  }
}
