/*
 * Injects an LQSectionFragment with its app coordinator, a view-model factory and a NeighborLogger
 * once the fragment is constructed. An instance from create holds one Provider per field;
 * injectMembers reads each provider and passes the value to the static setter for that field.
 * Those setters assign the fragment's fields directly, so they can also be used to place a single
 * dependency without touching the others.
 */
package com.gardarel.listings.questionnaire.section;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQSectionFragment_MembersInjector implements MembersInjector<LQSectionFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQSectionFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQSectionFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQSectionFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQSectionFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    // The logger is assigned last; if an earlier provider throws, the fragment gets no logger,
    // while any fields set before the failure keep their values.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQSectionFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQSectionFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQSectionFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
