/*
 * Assembles SessionManager objects for Dagger from twelve dependencies, each held as a Provider,
 * so nothing is fetched when the factory is built. get() resolves all twelve providers when a
 * SessionManager is requested and forwards them to newInstance, which calls the SessionManager
 * constructor; create() and the public constructor are interchangeable ways to make the factory.
 * The same twelve-item order runs through the fields, the parameter lists of both constructors and
 * both forwarding calls, so that order must stay aligned everywhere.
 */
package com.gardarel.authentication.session;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.device.DeviceRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.DranebexHelper;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  /**
   * The fields are final and set once in the constructor, and the factory keeps no other state, so
   * one factory can serve many get() calls.
   */
  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<AdIdProvider> adIdProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<CoroutinesCache> cacheProvider;

  private final Provider<FacebookLoginManagerProvider> fbLoginManagerProvider;

  private final Provider<DranebexHelper> dranebexHelperProvider;

  /**
   * The constructor stores its parameters as given and does no null checks; a null provider fails
   * only later, with a NullPointerException inside get().
   */
  public SessionManager_Factory(Provider<BrazeHelper> brazeHelperProvider,
      Provider<AdIdProvider> adIdProvider, Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<NeighborLogger> loggerProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<Store> storeProvider,
      Provider<CoroutinesCache> cacheProvider,
      Provider<FacebookLoginManagerProvider> fbLoginManagerProvider,
      Provider<DranebexHelper> dranebexHelperProvider) {
    this.brazeHelperProvider = brazeHelperProvider;
    this.adIdProvider = adIdProvider;
    this.kochavaIdProvider = kochavaIdProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.fbLoginManagerProvider = fbLoginManagerProvider;
    this.dranebexHelperProvider = dranebexHelperProvider;
  }

  @Override
  public SessionManager get() {
    // The providers are read left to right in constructor order, and a new SessionManager is built
    // on every call; if any provider throws, the exception propagates and no SessionManager is
    // created.
    return newInstance(brazeHelperProvider.get(), adIdProvider.get(), kochavaIdProvider.get(), loggerProvider.get(), appConfigProvider.get(), userRepositoryProvider.get(), deviceRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), storeProvider.get(), cacheProvider.get(), fbLoginManagerProvider.get(), dranebexHelperProvider.get());
  }

  public static SessionManager_Factory create(Provider<BrazeHelper> brazeHelperProvider,
      Provider<AdIdProvider> adIdProvider, Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<NeighborLogger> loggerProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<Store> storeProvider,
      Provider<CoroutinesCache> cacheProvider,
      Provider<FacebookLoginManagerProvider> fbLoginManagerProvider,
      Provider<DranebexHelper> dranebexHelperProvider) {
    // Static equivalent of the constructor, with the arguments passed on in the same positions.
    return new SessionManager_Factory(brazeHelperProvider, adIdProvider, kochavaIdProvider, loggerProvider, appConfigProvider, userRepositoryProvider, deviceRepositoryProvider, remoteConfigRepositoryProvider, storeProvider, cacheProvider, fbLoginManagerProvider, dranebexHelperProvider);
  }

  /**
   * Builds a SessionManager directly from resolved values, for callers that already hold each
   * dependency; the parameter order must match the SessionManager constructor, because the
   * arguments are passed by position.
   */
  public static SessionManager newInstance(BrazeHelper brazeHelper, AdIdProvider adIdProvider,
      KochavaIdProvider kochavaIdProvider, NeighborLogger logger, AppConfig appConfig,
      UserRepository userRepository, DeviceRepository deviceRepository,
      RemoteConfigRepository remoteConfigRepository, Store store, CoroutinesCache cache,
      FacebookLoginManagerProvider fbLoginManagerProvider, DranebexHelper dranebexHelper) {
    // The arguments go through in the order they arrive, with no defaults and no checks.
    return new SessionManager(brazeHelper, adIdProvider, kochavaIdProvider, logger, appConfig, userRepository, deviceRepository, remoteConfigRepository, store, cache, fbLoginManagerProvider, dranebexHelper);
  }
}
