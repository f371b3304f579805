/*
 * Builds ReservationPayoutsPresenter objects from providers for Resources, the Reservation and the
 * list of Transfer, which are kept from the constructor or create. get takes one value from each
 * provider and passes them to newInstance, which calls the presenter constructor. Callers that
 * already hold these values can call newInstance directly.
 */
package com.gardarel.earnings.reservationpayouts;

import android.content.res.Resources;

import com.gardarel.models.Reservation;
import com.gardarel.models.Transfer;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ReservationPayoutsPresenter_Factory implements Factory<ReservationPayoutsPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Reservation> reservationProvider;

  private final Provider<List<Transfer>> transfersProvider;

  public ReservationPayoutsPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<Reservation> reservationProvider, Provider<List<Transfer>> transfersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationProvider = reservationProvider;
    this.transfersProvider = transfersProvider;
  }

  @Override
  public ReservationPayoutsPresenter get() {
    // Each call builds a new presenter; the values are fetched as resources, reservation and then
    // transfers, matching the constructor.
    return newInstance(resourcesProvider.get(), reservationProvider.get(), transfersProvider.get());
  }

  public static ReservationPayoutsPresenter_Factory create(
      Provider<Resources> resourcesProvider, Provider<Reservation> reservationProvider,
      Provider<List<Transfer>> transfersProvider) {
    return new ReservationPayoutsPresenter_Factory(resourcesProvider, reservationProvider, transfersProvider);
  }

  public static ReservationPayoutsPresenter newInstance(Resources resources,
      Reservation reservation, List<Transfer> transfers) {
    return new ReservationPayoutsPresenter(resources, reservation, transfers);
  }
}
