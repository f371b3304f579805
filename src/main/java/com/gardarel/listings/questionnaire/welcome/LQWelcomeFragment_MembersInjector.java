/*
 * Supplies an LQWelcomeFragment with its app coordinator, view-model factory and logger. The
 * constructor stores one Provider per dependency. injectMembers asks each provider for a value and
 * assigns it to the fragment through a static method that writes the field directly.
 */
package com.gardarel.listings.questionnaire.welcome;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQWelcomeFragment_MembersInjector implements MembersInjector<LQWelcomeFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQWelcomeFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQWelcomeFragment> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQWelcomeFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  /**
   * Makes three get() calls per injection, in the order coordinator, factory, logger. An exception
   * from one provider leaves the fields after it untouched.
   */
  @Override
  public void injectMembers(LQWelcomeFragment instance) {
    injectAppCoordinator(instance, this.appCoordinatorProvider.get());
    injectFactory(instance, this.factoryProvider.get());
    injectLogger(instance, this.loggerProvider.get());
  }

  public static void injectAppCoordinator(LQWelcomeFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQWelcomeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Public and static, so a caller can set only the logger on an existing fragment without
   * building the injector.
   */
  public static void injectLogger(LQWelcomeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
