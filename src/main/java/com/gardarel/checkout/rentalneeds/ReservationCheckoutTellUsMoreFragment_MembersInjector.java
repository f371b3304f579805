/*
 * Fills three fields of a ReservationCheckoutTellUsMoreFragment from Dagger providers: app
 * coordination, view-model factory and logger. create wraps the three providers in an injector.
 * injectMembers calls get() on each provider in turn and hands the value to a static setter that
 * assigns the field directly. The setters are public and static, so one field can be set without
 * the others.
 */
package com.gardarel.checkout.rentalneeds;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCheckoutTellUsMoreFragment_MembersInjector implements MembersInjector<ReservationCheckoutTellUsMoreFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationCheckoutTellUsMoreFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationCheckoutTellUsMoreFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ReservationCheckoutTellUsMoreFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReservationCheckoutTellUsMoreFragment instance) {
    // Order is app coordination, then factory, then logger. A failing provider halts the sequence,
    // so the fields after it keep whatever values they held before this call.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(ReservationCheckoutTellUsMoreFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ReservationCheckoutTellUsMoreFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ReservationCheckoutTellUsMoreFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }
}
