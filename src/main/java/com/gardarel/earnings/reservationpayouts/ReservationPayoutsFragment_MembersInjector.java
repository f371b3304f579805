/*
 * Fills five fields of a ReservationPayoutsFragment with objects taken from providers. The
 * constructor or create keeps one provider for each dependency, and injectMembers asks each one
 * for its value in a fixed order. Each value goes to a static setter that assigns the matching
 * field directly, so those fields must be reachable from this package. Callers can also use the
 * setters one at a time to set a single field without the other providers.
 */
package com.gardarel.earnings.reservationpayouts;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationPayoutsFragment_MembersInjector implements MembersInjector<ReservationPayoutsFragment> {
  /**
   * Providers are kept instead of values, so nothing is fetched until injectMembers runs, and each
   * run calls get once per field.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationPayoutsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationPayoutsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    // Takes the same five providers in the same order as the constructor and only wraps it.
    return new ReservationPayoutsFragment_MembersInjector(factoryProvider, storeProvider, neighborURLHelperProvider, appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReservationPayoutsFragment instance) {
    // The view-model factory is set first and the logger last; if a get throws partway, the fields
    // before it are already set and the later ones keep their old values.
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(ReservationPayoutsFragment instance,
      ViewModelProvider.Factory factory) {
    // A plain field write with no check, so null is stored as given, and calling it again replaces
    // the earlier value.
    instance.factory = factory;
  }

  public static void injectStore(ReservationPayoutsFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectNeighborURLHelper(ReservationPayoutsFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectAppCoordinator(ReservationPayoutsFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(ReservationPayoutsFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
