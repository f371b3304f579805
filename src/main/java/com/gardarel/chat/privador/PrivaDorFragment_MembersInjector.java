/*
 * Injects PrivaDorFragment's listing repository, reservation repository and store from three
 * Dagger providers. injectMembers gets one value from each provider per call and passes it to a
 * public static helper that assigns a single field. The order is listing first, then reservation,
 * then store. Calling injectMembers again fetches fresh values and overwrites all three fields.
 */
package com.gardarel.chat.privador;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes PrivaDorFragment's three injected fields directly. Each target field has to stay
 * non-private and visible from this package.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivaDorFragment_MembersInjector implements MembersInjector<PrivaDorFragment> {
  // Providers are held unresolved, and nothing is obtained from them before injectMembers runs.
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<Store> storeProvider;

  public PrivaDorFragment_MembersInjector(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<Store> storeProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  // Static factory that only forwards its three providers to the constructor.
  public static MembersInjector<PrivaDorFragment> create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<Store> storeProvider) {
    return new PrivaDorFragment_MembersInjector(listingRepositoryProvider, reservationRepositoryProvider, storeProvider);
  }

  @Override
  public void injectMembers(PrivaDorFragment instance) {
    // Each assignment happens before the next provider is asked. So if a provider throws, the
    // fields after it keep their earlier values.
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
  }

  // Can be called alone to set just this field, for example when only the listing repository has
  // to be replaced.
  @InjectedFieldSignature("com.gardarel.chat.privador.PrivaDorFragment.listingRepository")
  public static void injectListingRepository(PrivaDorFragment instance,
      ListingRepository listingRepository) {
    // Plain assignment with no null check.
    instance.listingRepository = listingRepository;
  }

  @InjectedFieldSignature("com.gardarel.chat.privador.PrivaDorFragment.reservationRepository")
  public static void injectReservationRepository(PrivaDorFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  // The target field is recorded by name in the annotation and must match the field in
  // PrivaDorFragment.
  @InjectedFieldSignature("com.gardarel.chat.privador.PrivaDorFragment.store")
  public static void injectStore(PrivaDorFragment instance, Store store) {
    instance.store = store;
  }
}
