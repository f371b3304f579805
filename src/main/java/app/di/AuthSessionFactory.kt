/*
 * Creates a UserSession by resolving eleven providers and passing their values, in a fixed order,
 * to the UserSession constructor. Ten of the providers arrive through the constructor. The
 * Facebook login manager provider is not a parameter: it is fixed when the factory is built, so
 * callers cannot substitute it. Nothing is cached, so every get() call resolves each provider
 * again and constructs a new UserSession. Whether its dependencies are shared therefore depends
 * only on how each provider is scoped.
 */
package app.di

import app.auth.AuthRepository
import app.fcm.DeviceTokenManager
import app.models.ListingFormState
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import app.session.AdvertisingIdFetcher
import app.session.AppContextHolder
import com.gardarel.authentication.session.FacebookLoginManagerProvider
import com.gardarel.authentication.session.FacebookLoginManagerProvider_Factory
import app.session.UserSession
import dagger.internal.Factory
import dagger.internal.Provider
import com.gardarel.repositories.network.user.UserRepository
import io.coroutines.cache.core.CacheManager
import app.analytics.Logger
import javax.inject.Provider as Lazy2

public class AuthSessionFactory(
  @JvmField public val module: AppModule,
  brazeHelperProvider: Provider<AppContextHolder>,
  adIdProvider: Provider<AdvertisingIdFetcher>,
  loggerProvider: Provider<Logger>,
  appConfigProvider: Provider<ListingFormState>,
  userRepositoryProvider: Provider<UserRepository>,
  deviceRepositoryProvider: Provider<DeviceTokenManager>,
  remoteConfigRepositoryProvider: Provider<RemoteConfigRepository>,
  storeProvider: Provider<UserPreferences>,
  cacheProvider: Provider<CacheManager>,
  authRepositoryProvider: Provider<AuthRepository>,
) : Factory<UserSession> {
  /**
   * The constructor's Provider parameters are kept in fields typed as javax.inject.Provider, so
   * get() relies only on their get() method.
   */
  @JvmField public val brazeHelperProvider: Lazy2<AppContextHolder> = brazeHelperProvider
  @JvmField public val adIdProvider: Lazy2<AdvertisingIdFetcher> = adIdProvider
  @JvmField public val loggerProvider: Lazy2<Logger> = loggerProvider
  @JvmField public val appConfigProvider: Lazy2<ListingFormState> = appConfigProvider
  @JvmField public val userRepositoryProvider: Lazy2<UserRepository> = userRepositoryProvider
  @JvmField public val deviceRepositoryProvider: Lazy2<DeviceTokenManager> = deviceRepositoryProvider
  @JvmField public val remoteConfigRepositoryProvider: Lazy2<RemoteConfigRepository> = remoteConfigRepositoryProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider
  @JvmField public val cacheProvider: Lazy2<CacheManager> = cacheProvider

  // The login manager provider comes from its shared singleton factory.
  @JvmField public val loginManagerProvider: Lazy2<FacebookLoginManagerProvider> =
    FacebookLoginManagerProvider_Factory.create()
  @JvmField public val authRepositoryProvider: Lazy2<AuthRepository> = authRepositoryProvider

  /**
   * The arguments are positional, so the order of these locals and of the constructor call must
   * follow UserSession's parameter order, from brazeHelper first to authRepository last.
   */
  override fun `get`(): UserSession {
    val brazeHelper = brazeHelperProvider.get()
    val adId = adIdProvider.get()
    val logger = loggerProvider.get()
    val appConfig = appConfigProvider.get()
    val repository = userRepositoryProvider.get()
    val deviceRepository = deviceRepositoryProvider.get()
    val remoteConfigRepository = remoteConfigRepositoryProvider.get()
    val store = storeProvider.get()
    val cache = cacheProvider.get()
    val loginManager = loginManagerProvider.get()
    val authRepository = authRepositoryProvider.get()
    // Each call returns a distinct UserSession instance, even when every provider hands back the
    // same objects.
    return UserSession(brazeHelper, adId, logger, appConfig, repository, deviceRepository, remoteConfigRepository, store, cache, loginManager, authRepository)
  }
}
