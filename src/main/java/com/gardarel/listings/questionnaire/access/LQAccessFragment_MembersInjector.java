/*
 * Supplies an LQAccessFragment with its coordinator, view-model factory and logger through
 * Dagger's MembersInjector. The constructor or create keeps one Provider per dependency, and
 * injectMembers asks each Provider for a value and hands it to a static setter that assigns the
 * fragment field directly. The static setters can also be called on their own with values already
 * in hand. The fragment's fields must not be private, because this class assigns them directly.
 */
package com.gardarel.listings.questionnaire.access;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQAccessFragment_MembersInjector implements MembersInjector<LQAccessFragment> {
  /**
   * Providers are stored without a check, so a null Provider only fails with a
   * NullPointerException when injectMembers first calls get on it.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQAccessFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQAccessFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQAccessFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQAccessFragment instance) {
    // Fields are set in the order coordinator, factory, logger, so if one get throws, the fields
    // after it stay unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQAccessFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQAccessFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQAccessFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
