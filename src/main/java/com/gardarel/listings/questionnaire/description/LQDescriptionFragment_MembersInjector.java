/*
 * Sets the appCoordinator, factory and logger fields of an LQDescriptionFragment from three Dagger
 * providers. The constructor and create only store the providers. injectMembers draws one value
 * from each and passes it to a public static helper that writes the matching field directly, so
 * each field can also be set on its own.
 */
package com.gardarel.listings.questionnaire.description;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQDescriptionFragment_MembersInjector implements MembersInjector<LQDescriptionFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies the NeighborLogger written to the fragment's logger field; the confirmation
   * fragment's injector does not set this dependency.
   */
  private final Provider<NeighborLogger> loggerProvider;

  public LQDescriptionFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQDescriptionFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQDescriptionFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQDescriptionFragment instance) {
    // Fields are filled in the order coordinator, factory, logger. Each provider's get runs once
    // per call, so injecting the same fragment again overwrites all three fields.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQDescriptionFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQDescriptionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQDescriptionFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
