/*
 * Injects a single AppCoordination into a PriceDetailsFragment. The stored Provider is resolved on
 * every injectMembers call, and the static setter writes the result straight into the fragment's
 * field.
 */
package com.gardarel.rentals.rentalDetails;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailsFragment_MembersInjector implements MembersInjector<PriceDetailsFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  public PriceDetailsFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
  }

  public static MembersInjector<PriceDetailsFragment> create(
      Provider<AppCoordination> appCoordinationProvider) {
    return new PriceDetailsFragment_MembersInjector(appCoordinationProvider);
  }

  /**
   * Nothing is cached here, so injecting two fragments calls get() twice.
   */
  @Override
  public void injectMembers(PriceDetailsFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
  }

  public static void injectAppCoordination(PriceDetailsFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }
}
