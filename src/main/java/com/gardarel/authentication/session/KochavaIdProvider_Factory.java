/*
 * Builds KochavaIdProvider objects for Dagger from a Context and a NeighborLogger; get() resolves
 * both providers in that order and passes them to newInstance, which calls the constructor, so
 * each get() returns a new KochavaIdProvider.
 */
package com.gardarel.authentication.session;

import android.content.Context;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KochavaIdProvider_Factory implements Factory<KochavaIdProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public KochavaIdProvider_Factory(Provider<Context> contextProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public KochavaIdProvider get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static KochavaIdProvider_Factory create(Provider<Context> contextProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new KochavaIdProvider_Factory(contextProvider, loggerProvider);
  }

  /**
   * Takes already resolved values instead of providers, so callers can build an instance without
   * going through Provider objects.
   */
  public static KochavaIdProvider newInstance(Context context, NeighborLogger logger) {
    return new KochavaIdProvider(context, logger);
  }
}
