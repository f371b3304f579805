/*
 * Builds COProtectionPlansPresenter instances for Dagger. The factory keeps one Provider per
 * constructor argument, and each get() call pulls a value from all five and passes them to
 * newInstance, which calls the presenter constructor. create is the static way to build the
 * factory from providers. newInstance can be called directly when the arguments are already at
 * hand.
 */
package com.gardarel.checkout.protectionplan;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class COProtectionPlansPresenter_Factory implements Factory<COProtectionPlansPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public COProtectionPlansPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public COProtectionPlansPresenter get() {
    // Providers are read left to right in constructor-argument order, resources first and logger
    // last. Every call yields a new presenter, while each argument it receives is shared or fresh
    // according to that provider's own binding.
    return newInstance(resourcesProvider.get(), reservationRepositoryProvider.get(), urlHelperProvider.get(), storeProvider.get(), loggerProvider.get());
  }

  public static COProtectionPlansPresenter_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new COProtectionPlansPresenter_Factory(resourcesProvider, reservationRepositoryProvider, urlHelperProvider, storeProvider, loggerProvider);
  }

  public static COProtectionPlansPresenter newInstance(Resources resources,
      ReservationRepository reservationRepository, NeighborURLHelper urlHelper, Store store,
      NeighborLogger logger) {
    return new COProtectionPlansPresenter(resources, reservationRepository, urlHelper, store, logger);
  }
}
