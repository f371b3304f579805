/*
 * Builds an EarningsRepository from an EarningsApi, the user preferences store and a cache
 * dependency. All three providers are resolved afresh on every get() call, so this factory keeps
 * no repository instance.
 */
package app.di

import app.earnings.EarningsApi
import app.review.UserPreferences
import binding.Factory
import binding.Provider
import com.gardarel.repositories.network.earnings.EarningsRepository
import io.coroutines.cache.core.b_2
import provision.Lazy2

public class EarningsRepositoryFactory(
  @JvmField public val module: RepositoryModule,
  earningsServiceProvider: Provider<EarningsApi>,
  storeProvider: Provider<UserPreferences>,
  cacheProvider: Provider<b_2>,
) : Factory<EarningsRepository> {
  @JvmField public val earningsServiceProvider: Lazy2<EarningsApi> = earningsServiceProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider
  @JvmField public val cacheProvider: Lazy2<b_2> = cacheProvider

  override fun `get`(): EarningsRepository {
    val earningsService = earningsServiceProvider.get()
    val store = storeProvider.get()
    val cache = cacheProvider.get()
    // The argument order must match EarningsRepository's constructor: service, then store, then
    // cache.
    return EarningsRepository(earningsService, store, cache)
  }
}
