/*
 * Dagger factory that produces a CoroutinesCache by calling NeighborAppModule.provideCache with a
 * Context and an AppConfig. get reads both providers, context first, and forwards them through the
 * static helper, which enforces a non-null result.
 */
package com.gardarel.android.dagger;

import android.content.Context;

import com.gardarel.models.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideCacheFactory implements Factory<CoroutinesCache> {
  private final NeighborAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  public NeighborAppModule_ProvideCacheFactory(NeighborAppModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  // This class stores no result, so every call runs provideCache again with whatever the providers
  // now return.
  @Override
  public CoroutinesCache get() {
    return provideCache(module, contextProvider.get(), appConfigProvider.get());
  }

  public static NeighborAppModule_ProvideCacheFactory create(NeighborAppModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    return new NeighborAppModule_ProvideCacheFactory(module, contextProvider, appConfigProvider);
  }

  // A null cache from the module throws NullPointerException here instead of reaching the caller.
  public static CoroutinesCache provideCache(NeighborAppModule instance, Context context,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context, appConfig));
  }
}
