/*
 * Builds a DoNotShareChecker from the DoNotShareApi and the user preferences store. Both providers
 * are resolved on every get() call, so each call yields a new checker.
 */
package app.di

import app.donotshare.DoNotShareApi
import app.donotshare.DoNotShareChecker
import app.review.UserPreferences
import binding.Factory
import binding.Provider
import provision.Lazy2

public class ServiceStoreFactory(
  @JvmField public val module: RepositoryModule,
  serviceProvider: Provider<DoNotShareApi>,
  storeProvider: Provider<UserPreferences>,
) : Factory<DoNotShareChecker> {
  @JvmField public val serviceProvider: Lazy2<DoNotShareApi> = serviceProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider

  override fun `get`(): DoNotShareChecker {
    val service = serviceProvider.get()
    val store = storeProvider.get()
    // The service comes first and the store second, matching DoNotShareChecker's constructor.
    return DoNotShareChecker(service, store)
  }
}
