/*
 * Builds RentalStoragePresenter objects for a Dagger graph: the factory holds two providers, and
 * on each get() it pulls a remote config repository and a Resources object and passes them through
 * newInstance to the presenter constructor.
 */
package com.gardarel.checkout.rentalstorage;

import android.content.res.Resources;

import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalStoragePresenter_Factory implements Factory<RentalStoragePresenter> {
  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  private final Provider<Resources> resourcesProvider;

  public RentalStoragePresenter_Factory(Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<Resources> resourcesProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Both providers are called again on every invocation, so each presenter is a new object;
   * whether its dependencies are shared depends on how those providers are bound.
   */
  @Override
  public RentalStoragePresenter get() {
    return newInstance(remoteConfigProvider.get(), resourcesProvider.get());
  }

  public static RentalStoragePresenter_Factory create(
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<Resources> resourcesProvider) {
    return new RentalStoragePresenter_Factory(remoteConfigProvider, resourcesProvider);
  }

  public static RentalStoragePresenter newInstance(RemoteConfigRepository remoteConfig,
      Resources resources) {
    return new RentalStoragePresenter(remoteConfig, resources);
  }
}
