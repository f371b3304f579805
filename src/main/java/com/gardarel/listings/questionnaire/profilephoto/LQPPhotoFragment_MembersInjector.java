/*
 * Sets the two dependency fields of an LQPPhotoFragment, a coordinator and a
 * ViewModelProvider.Factory, using Dagger's MembersInjector contract. injectMembers reads both
 * providers and passes the values to static setters that write the fragment's fields directly.
 */
package com.gardarel.listings.questionnaire.profilephoto;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQPPhotoFragment_MembersInjector implements MembersInjector<LQPPhotoFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQPPhotoFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQPPhotoFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQPPhotoFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  /**
   * Reads the coordinator first, then the factory. Each call asks both providers again, so
   * injecting twice replaces both fields.
   */
  @Override
  public void injectMembers(LQPPhotoFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQPPhotoFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * This is a direct field write, so factory must be reachable from this package in
   * LQPPhotoFragment.
   */
  public static void injectFactory(LQPPhotoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
