/*
 * Builds a new SearchRepository on each get call from a CacheManager and a SearchApi. The cache
 * provider is resolved first and the search API second.
 */
package app.di

import providers.Lazy2
import io.coroutines.cache.core.CacheManager
import factories.Factory
import search.SearchApi
import search.SearchRepository

class MicroserviceFactory(val module: EmptyRepositoryModule,
                          val cacheProvider:
    Lazy2<CacheManager>,
                          val microserviceProvider: Lazy2<SearchApi>): Factory<SearchRepository> {
    override fun get(): SearchRepository {
        val cache = cacheProvider.get()
        val microserviceApi = microserviceProvider.get()
        return SearchRepository(cache,microserviceApi)
    }
}
