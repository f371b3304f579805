/*
 * Dagger factory that supplies AppConfig by handing the Store from its provider to
 * NeighborAppModule.provideAppBuildConfig. get reads the store on each call and routes through the
 * static helper, which enforces a non-null result.
 */
package com.gardarel.android.dagger;

import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideAppBuildConfigFactory implements Factory<AppConfig> {
  private final NeighborAppModule module;

  private final Provider<Store> storeProvider;

  public NeighborAppModule_ProvideAppBuildConfigFactory(NeighborAppModule module,
      Provider<Store> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AppConfig get() {
    return provideAppBuildConfig(module, storeProvider.get());
  }

  public static NeighborAppModule_ProvideAppBuildConfigFactory create(NeighborAppModule module,
      Provider<Store> storeProvider) {
    return new NeighborAppModule_ProvideAppBuildConfigFactory(module, storeProvider);
  }

  // Used by get, and can also be called directly with a ready Store. A null AppConfig from the
  // module throws NullPointerException instead of being returned.
  public static AppConfig provideAppBuildConfig(NeighborAppModule instance, Store store) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppBuildConfig(store));
  }
}
