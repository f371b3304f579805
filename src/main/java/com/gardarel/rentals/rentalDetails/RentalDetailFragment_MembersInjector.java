/*
 * Sets the AppCoordination and NeighborLogger fields of a RentalDetailFragment, resolving each
 * from its Provider when injectMembers runs. Each value goes through a static setter that can also
 * be used on its own. The two providers are the only state, so one injector instance can be reused
 * for many fragments.
 */
package com.gardarel.rentals.rentalDetails;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalDetailFragment_MembersInjector implements MembersInjector<RentalDetailFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public RentalDetailFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RentalDetailFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider) {
    return new RentalDetailFragment_MembersInjector(appCoordinationProvider, loggerProvider);
  }

  /**
   * AppCoordination is resolved and set before the logger, so if its provider throws, the logger
   * field stays unset.
   */
  @Override
  public void injectMembers(RentalDetailFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(RentalDetailFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectLogger(RentalDetailFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
