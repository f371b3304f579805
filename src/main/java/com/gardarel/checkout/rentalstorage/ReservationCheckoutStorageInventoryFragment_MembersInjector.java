/*
 * Fills the appCoordination, factory and logger fields of an existing
 * ReservationCheckoutStorageInventoryFragment. injectMembers draws one value from each stored
 * provider and hands it to a static setter. The setters write the fields directly, so those fields
 * must be visible within this package, and a caller may use one setter alone to set a single
 * field.
 */
package com.gardarel.checkout.rentalstorage;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCheckoutStorageInventoryFragment_MembersInjector implements MembersInjector<ReservationCheckoutStorageInventoryFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationCheckoutStorageInventoryFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationCheckoutStorageInventoryFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ReservationCheckoutStorageInventoryFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider);
  }

  /**
   * Providers are read on each call, so injecting the same fragment twice draws fresh values and
   * overwrites the earlier ones. The order appCoordination, factory, logger matters only if a
   * provider's get() has side effects or throws.
   */
  @Override
  public void injectMembers(ReservationCheckoutStorageInventoryFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(ReservationCheckoutStorageInventoryFragment instance,
      AppCoordination appCoordination) {
    // There is no null check: whatever the provider returned, null included, is stored as is.
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ReservationCheckoutStorageInventoryFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ReservationCheckoutStorageInventoryFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }
}
