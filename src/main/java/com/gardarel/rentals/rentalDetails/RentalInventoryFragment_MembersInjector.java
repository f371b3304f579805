/*
 * Gives a RentalInventoryFragment its AppCoordination. The Provider passed to the constructor or
 * create is kept unresolved, and each injectMembers call fetches a value from it and stores it in
 * the fragment's field.
 */
package com.gardarel.rentals.rentalDetails;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalInventoryFragment_MembersInjector implements MembersInjector<RentalInventoryFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  public RentalInventoryFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
  }

  public static MembersInjector<RentalInventoryFragment> create(
      Provider<AppCoordination> appCoordinationProvider) {
    return new RentalInventoryFragment_MembersInjector(appCoordinationProvider);
  }

  @Override
  public void injectMembers(RentalInventoryFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
  }

  /**
   * Can be used without an injector to set the field directly; any value, null included, is
   * assigned unchanged.
   */
  public static void injectAppCoordination(RentalInventoryFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }
}
