/*
 * Builds a ReservationRepository from the reservation API, a cache manager, a Moshi instance and
 * user preferences. The four providers are resolved in that order on each get call.
 */
package app.di

import app.review.UserPreferences
import app.reservation.repository.ReservationApi
import com.gardarel.repositories.network.reservation.ReservationRepository
import providers.Lazy2
import io.coroutines.cache.core.CacheManager
import factories.Factory
import json.Moshi

class ReservationRepositoryFactory(
        val module: EmptyRepositoryModule,
        val apiServiceProvider: Lazy2<ReservationApi>,
        val cacheProvider: Lazy2<CacheManager>,
        val moshiProvider: Lazy2<Moshi>,
        val storeProvider: Lazy2<UserPreferences>
) : Factory<ReservationRepository> {

    override fun get(): ReservationRepository {
        val apiService = apiServiceProvider.get()
        val cache = cacheProvider.get()
        val moshi = moshiProvider.get()
        val store = storeProvider.get()

        // The arguments are passed positionally and must stay in the constructor's order: API,
        // cache, Moshi, then preferences.
        return ReservationRepository(
                apiService,
                cache,
                moshi,
                store
        )
    }
}
