/*
 * Sets the appCoordinator, factory and logger fields of an LQNameFragment from stored Dagger
 * providers. The constructor or create keeps the three providers, and injectMembers then takes one
 * value from each, in that order, and routes it through a static inject method that assigns the
 * field. Because the assignment is direct, these fields must stay reachable from this package. The
 * static methods let a caller set a single field without the providers.
 */
package com.gardarel.listings.questionnaire.name;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQNameFragment_MembersInjector implements MembersInjector<LQNameFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQNameFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQNameFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQNameFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQNameFragment instance) {
    // Each provider gets a fresh get on every call, and whatever it returns, null included, is
    // stored unchecked.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQNameFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQNameFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQNameFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
