/*
 * Builds CODmvItemInfoPresenter instances from three Providers: Resources, the reservation
 * repository and the remote config repository. get pulls a value from each Provider on every call
 * and passes them to newInstance, which calls the presenter constructor in that argument order.
 */
package com.gardarel.checkout.dmviteminfo;

import android.content.res.Resources;

import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CODmvItemInfoPresenter_Factory implements Factory<CODmvItemInfoPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  public CODmvItemInfoPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CODmvItemInfoPresenter get() {
    // Each call constructs a new presenter; any reuse has to come from scoping applied outside
    // this factory.
    return newInstance(resourcesProvider.get(), reservationRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static CODmvItemInfoPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    return new CODmvItemInfoPresenter_Factory(resourcesProvider, reservationRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already at hand.
   */
  public static CODmvItemInfoPresenter newInstance(Resources resources,
      ReservationRepository reservationRepository, RemoteConfigRepository remoteConfigRepository) {
    return new CODmvItemInfoPresenter(resources, reservationRepository, remoteConfigRepository);
  }
}
