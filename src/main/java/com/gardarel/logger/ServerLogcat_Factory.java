/*
 * Builds ServerLogcat objects for Dagger from three providers, a ServerLogcatService, a Store and
 * an AppConfig, and passes them to the constructor in that order.
 */
package com.gardarel.logger;

import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.logging.ServerLogcatService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerLogcat_Factory implements Factory<ServerLogcat> {
  private final Provider<ServerLogcatService> serverLogcatServiceProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AppConfig> buildConfigProvider;

  public ServerLogcat_Factory(Provider<ServerLogcatService> serverLogcatServiceProvider,
      Provider<Store> storeProvider, Provider<AppConfig> buildConfigProvider) {
    this.serverLogcatServiceProvider = serverLogcatServiceProvider;
    this.storeProvider = storeProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ServerLogcat get() {
    // Each call asks all three providers again and builds a new ServerLogcat, so whether two
    // instances share dependencies depends only on how each provider is scoped.
    return newInstance(serverLogcatServiceProvider.get(), storeProvider.get(), buildConfigProvider.get());
  }

  public static ServerLogcat_Factory create(
      Provider<ServerLogcatService> serverLogcatServiceProvider, Provider<Store> storeProvider,
      Provider<AppConfig> buildConfigProvider) {
    return new ServerLogcat_Factory(serverLogcatServiceProvider, storeProvider, buildConfigProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; get delegates here, so both
   * paths construct the object the same way.
   */
  public static ServerLogcat newInstance(ServerLogcatService serverLogcatService, Store store,
      AppConfig buildConfig) {
    return new ServerLogcat(serverLogcatService, store, buildConfig);
  }
}
