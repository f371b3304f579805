/*
 * Fills the appCoordination, factory and logger fields of an existing
 * ReservationStartDateFragment. injectMembers pulls one value from each provider given at
 * construction and passes it to the matching static setter, which assigns the field directly.
 * Because of that direct assignment, the three fields must be reachable from this package.
 */
package com.gardarel.checkout.startdate;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationStartDateFragment_MembersInjector implements MembersInjector<ReservationStartDateFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationStartDateFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationStartDateFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ReservationStartDateFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider);
  }

  /**
   * Each call reads all three providers again, so repeated injection replaces the fields, in the
   * order shown, with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ReservationStartDateFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(ReservationStartDateFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ReservationStartDateFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * A setter can be called on its own to replace just the logger without touching the other two
   * fields.
   */
  public static void injectLogger(ReservationStartDateFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
