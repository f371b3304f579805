/*
 * Creates ReservationInfoUseCase objects from a user, a reservation and a listing repository, each
 * reached through a provider captured at construction. get asks all three providers for a value on
 * every call and hands them to the static newInstance, which a caller with ready repositories can
 * also use directly.
 */
package com.gardarel.usecases;

import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationInfoUseCase_Factory implements Factory<ReservationInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  public ReservationInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public ReservationInfoUseCase get() {
    // Providers are read in the order user, reservation, listing. Each get call yields a new use
    // case, though the repositories inside may be shared, depending on what the providers return.
    return newInstance(userRepositoryProvider.get(), reservationRepositoryProvider.get(), listingRepositoryProvider.get());
  }

  public static ReservationInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    // create only forwards to the constructor, so the two can be used interchangeably.
    return new ReservationInfoUseCase_Factory(userRepositoryProvider, reservationRepositoryProvider, listingRepositoryProvider);
  }

  public static ReservationInfoUseCase newInstance(UserRepository userRepository,
      ReservationRepository reservationRepository, ListingRepository listingRepository) {
    return new ReservationInfoUseCase(userRepository, reservationRepository, listingRepository);
  }
}
