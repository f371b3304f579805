/*
 * Injects the app coordinator and view-model factory into an LQCompleteFragment for Dagger. create
 * and the constructor capture one Provider per dependency. injectMembers fetches a value from each
 * Provider and passes it to a static setter that assigns the fragment field, which therefore
 * cannot be private.
 */
package com.gardarel.listings.questionnaire.complete;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQCompleteFragment_MembersInjector implements MembersInjector<LQCompleteFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQCompleteFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Stored without a null check, so a null Provider fails only when injectMembers calls get on
    // it.
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQCompleteFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQCompleteFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQCompleteFragment instance) {
    // Fields are assigned coordinator first, then factory. An exception from the first get leaves
    // both fields unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQCompleteFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQCompleteFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
