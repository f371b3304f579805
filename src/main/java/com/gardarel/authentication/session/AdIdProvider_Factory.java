/*
 * Builds AdIdProvider objects for Dagger from a Context and a NeighborLogger, both held as
 * providers; get() resolves the two providers and hands them to newInstance, which calls the
 * AdIdProvider constructor, so each get() call yields a new object.
 */
package com.gardarel.authentication.session;

import android.content.Context;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdIdProvider_Factory implements Factory<AdIdProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public AdIdProvider_Factory(Provider<Context> contextProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdIdProvider get() {
    // The providers are read here rather than in the constructor, so their values are fetched when
    // an AdIdProvider is requested, not when the factory is built.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static AdIdProvider_Factory create(Provider<Context> contextProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new AdIdProvider_Factory(contextProvider, loggerProvider);
  }

  public static AdIdProvider newInstance(Context context, NeighborLogger logger) {
    return new AdIdProvider(context, logger);
  }
}
