/*
 * Fills the appCoordinator and logger fields of a ChangePasswordFragment from two Dagger
 * providers. The providers are stored once, through create or the constructor, and injectMembers
 * is then called for each fragment. The static inject methods let other code set a single field
 * directly, without holding any providers.
 */
package com.gardarel.profile.edit.flow.steps.password;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ChangePasswordFragment_MembersInjector(appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each call asks both providers again, so injecting the same fragment twice replaces both
    // fields. The coordinator is always set before the logger.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(ChangePasswordFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(ChangePasswordFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
