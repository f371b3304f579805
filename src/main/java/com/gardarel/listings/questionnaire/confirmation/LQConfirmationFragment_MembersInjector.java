/*
 * Fills the appCoordinator and factory fields of an existing LQConfirmationFragment from two
 * Dagger providers. injectMembers asks each provider for one value and assigns it through static
 * helpers, which can also be called alone with a value already in hand.
 */
package com.gardarel.listings.questionnaire.confirmation;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQConfirmationFragment_MembersInjector implements MembersInjector<LQConfirmationFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQConfirmationFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQConfirmationFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQConfirmationFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQConfirmationFragment instance) {
    // The coordinator is set before the factory. Both are plain field writes, so the fragment must
    // live in this package and these fields must not be private.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQConfirmationFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQConfirmationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
