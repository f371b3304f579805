/*
 * Builds DebugScreenPresenter objects for Dagger from four providers held in final fields. Each
 * get() asks every provider for a value and passes the four results to the presenter's constructor
 * through newInstance, so every call returns a new presenter. create() and the public constructor
 * build the same factory.
 */
package com.gardarel.android.ui.debug;

import com.gardarel.Environment;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugScreenPresenter_Factory implements Factory<DebugScreenPresenter> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RemoteConfigRepository> remoteConfigManagerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Store> storeProvider;

  public DebugScreenPresenter_Factory(Provider<AppConfig> appConfigProvider,
      Provider<RemoteConfigRepository> remoteConfigManagerProvider,
      Provider<Environment> environmentProvider, Provider<Store> storeProvider) {
    this.appConfigProvider = appConfigProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.environmentProvider = environmentProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugScreenPresenter get() {
    // Providers are read when get() runs, not when the factory is built, so the provider passed in
    // decides whether each dependency is shared or fresh; the argument order must match the
    // presenter's constructor.
    return newInstance(appConfigProvider.get(), remoteConfigManagerProvider.get(), environmentProvider.get(), storeProvider.get());
  }

  public static DebugScreenPresenter_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<RemoteConfigRepository> remoteConfigManagerProvider,
      Provider<Environment> environmentProvider, Provider<Store> storeProvider) {
    return new DebugScreenPresenter_Factory(appConfigProvider, remoteConfigManagerProvider, environmentProvider, storeProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a presenter without wrapping them
   * in providers.
   */
  public static DebugScreenPresenter newInstance(AppConfig appConfig,
      RemoteConfigRepository remoteConfigManager, Environment environment, Store store) {
    return new DebugScreenPresenter(appConfig, remoteConfigManager, environment, store);
  }
}
