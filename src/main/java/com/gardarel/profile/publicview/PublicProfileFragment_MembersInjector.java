/*
 * Injects an AppCoordination and a NeighborLogger into a PublicProfileFragment. The providers are
 * stored at construction. injectMembers then resolves the coordinator first and the logger second,
 * and writes each one through its static setter into the fragment's package-visible field.
 */
package com.gardarel.profile.publicview;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicProfileFragment_MembersInjector
    implements MembersInjector<PublicProfileFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public PublicProfileFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A static creation path that returns the interface type, for code that only holds a
   * MembersInjector.
   */
  public static MembersInjector<PublicProfileFragment> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    return new PublicProfileFragment_MembersInjector(appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PublicProfileFragment instance) {
    // If the coordinator's get() throws, the logger is never resolved and its field keeps its
    // previous value.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly and can be called alone to give the fragment a coordinator without
   * going through a provider.
   */
  public static void injectAppCoordinator(PublicProfileFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(PublicProfileFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
