/*
 * Builds CODmvItemTypePresenter instances from two Providers, Resources and the reservation
 * repository. get reads both Providers on every call and forwards the values to newInstance, which
 * constructs the presenter in that argument order.
 */
package com.gardarel.checkout.dmvitemtype;

import android.content.res.Resources;

import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CODmvItemTypePresenter_Factory implements Factory<CODmvItemTypePresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public CODmvItemTypePresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public CODmvItemTypePresenter get() {
    // A new presenter comes back on every call; no instance is kept here.
    return newInstance(resourcesProvider.get(), reservationRepositoryProvider.get());
  }

  public static CODmvItemTypePresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new CODmvItemTypePresenter_Factory(resourcesProvider, reservationRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without a factory.
   */
  public static CODmvItemTypePresenter newInstance(Resources resources,
      ReservationRepository reservationRepository) {
    return new CODmvItemTypePresenter(resources, reservationRepository);
  }
}
