/*
 * Dagger factory that builds a NeighborLogger from a Context, an AppConfig and a ServerLogcat
 * through NeighborAppModule.provideLogger. The module and the three providers are fixed at
 * construction. get resolves the providers and delegates to the static helper, which rejects null
 * results.
 */
package com.gardarel.android.dagger;

import android.content.Context;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.logger.ServerLogcat;
import com.gardarel.models.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideLoggerFactory implements Factory<NeighborLogger> {
  private final NeighborAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Supplies the ServerLogcat passed as the last argument to provideLogger.
  private final Provider<ServerLogcat> serverLogcatProvider;

  public NeighborAppModule_ProvideLoggerFactory(NeighborAppModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ServerLogcat> serverLogcatProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.serverLogcatProvider = serverLogcatProvider;
  }

  @Override
  public NeighborLogger get() {
    // Providers resolve in the order context, appConfig, serverLogcat. An exception from any of
    // them stops the rest, and no logger is built.
    return provideLogger(module, contextProvider.get(), appConfigProvider.get(), serverLogcatProvider.get());
  }

  public static NeighborAppModule_ProvideLoggerFactory create(NeighborAppModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ServerLogcat> serverLogcatProvider) {
    return new NeighborAppModule_ProvideLoggerFactory(module, contextProvider, appConfigProvider, serverLogcatProvider);
  }

  // Returns the module's logger unchanged unless it is null, in which case it raises
  // NullPointerException.
  public static NeighborLogger provideLogger(NeighborAppModule instance, Context context,
      AppConfig appConfig, ServerLogcat serverLogcat) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(context, appConfig, serverLogcat));
  }
}
