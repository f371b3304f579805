/*
 * Sets the two injectable fields of a RentalCancelFragment from Dagger providers. The constructor,
 * or create, captures the providers once. Each injectMembers call then pulls a value from each
 * provider with get() and hands it to a static setter that writes the fragment's field directly.
 */
package com.gardarel.rentals.cancel;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalCancelFragment_MembersInjector implements MembersInjector<RentalCancelFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public RentalCancelFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RentalCancelFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider) {
    return new RentalCancelFragment_MembersInjector(appCoordinationProvider, loggerProvider);
  }

  @Override
  public void injectMembers(RentalCancelFragment instance) {
    // Coordination is assigned before the logger, and each call takes a fresh get() result whose
    // identity depends on how the provider is scoped.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(RentalCancelFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectLogger(RentalCancelFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
