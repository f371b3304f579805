/*
 * Injects the app coordinator and view-model factory into an LQPBioFragment for Dagger. create and
 * the constructor keep one Provider for each of the two dependencies. injectMembers calls get on
 * each Provider and hands the result to a static setter that assigns the fragment field directly,
 * so those fields cannot be private.
 */
package com.gardarel.listings.questionnaire.bio;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQPBioFragment_MembersInjector implements MembersInjector<LQPBioFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQPBioFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQPBioFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQPBioFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQPBioFragment instance) {
    // A fresh get is made on each call. If the coordinator's get throws, the factory field is left
    // unassigned.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQPBioFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Public and static, so a caller can set the factory directly without a Provider. Any earlier
   * value is overwritten.
   */
  public static void injectFactory(LQPBioFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
