/*
 * Assigns an LQQuickMoveInFragment's coordinator and ViewModelProvider.Factory fields for Dagger.
 * The injector holds one provider for each. injectMembers reads both in turn and routes each value
 * through a public static setter that writes the field.
 */
package com.gardarel.listings.questionnaire.quickmovein;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQQuickMoveInFragment_MembersInjector implements MembersInjector<LQQuickMoveInFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Only stores the providers; nothing is read until injectMembers.
   */
  public LQQuickMoveInFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQQuickMoveInFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQQuickMoveInFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  /**
   * Reads both providers on every call, so a repeated injection overwrites both fields with
   * whatever the providers return at that point.
   */
  @Override
  public void injectMembers(LQQuickMoveInFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQQuickMoveInFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * This is a direct assignment, so the fragment's factory field must not be private.
   */
  public static void injectFactory(LQQuickMoveInFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
