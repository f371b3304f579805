/*
 * Builds PersonaHelper objects for Dagger from four providers: Android Resources, a Store, an
 * AppConfig and an Environment. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor with them in that same order.
 */
package com.gardarel.neighborutils;

import android.content.res.Resources;

import com.gardarel.Environment;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonaHelper_Factory implements Factory<PersonaHelper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Environment> environmentProvider;

  public PersonaHelper_Factory(Provider<Resources> resourcesProvider, Provider<Store> storeProvider,
      Provider<AppConfig> appConfigProvider, Provider<Environment> environmentProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
    this.appConfigProvider = appConfigProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PersonaHelper get() {
    // Providers are read on every call, so each PersonaHelper may get fresh or shared dependencies
    // depending on how each provider is scoped.
    return newInstance(resourcesProvider.get(), storeProvider.get(), appConfigProvider.get(), environmentProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public static PersonaHelper_Factory create(Provider<Resources> resourcesProvider,
      Provider<Store> storeProvider, Provider<AppConfig> appConfigProvider,
      Provider<Environment> environmentProvider) {
    return new PersonaHelper_Factory(resourcesProvider, storeProvider, appConfigProvider, environmentProvider);
  }

  public static PersonaHelper newInstance(Resources resources, Store store, AppConfig appConfig,
      Environment environment) {
    return new PersonaHelper(resources, store, appConfig, environment);
  }
}
