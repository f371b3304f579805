/*
 * Sets the view-model factory and logger fields of a ReservationRentalDurationFragment. The
 * injector stores one Provider for each, and injectMembers fetches a value from each provider and
 * passes it to the matching static setter. The static setters assign the field directly and can be
 * used alone to set one dependency.
 */
package com.gardarel.checkout.rentalduration;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationRentalDurationFragment_MembersInjector implements MembersInjector<ReservationRentalDurationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationRentalDurationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationRentalDurationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ReservationRentalDurationFragment_MembersInjector(factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReservationRentalDurationFragment instance) {
    // The factory is set before the logger, so if the factory provider throws, the logger field is
    // left as it was.
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(ReservationRentalDurationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ReservationRentalDurationFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }
}
