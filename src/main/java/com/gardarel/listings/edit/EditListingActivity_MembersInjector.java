/*
 * Fills eleven fields of an EditListingActivity: configuration, navigation coordination, listing,
 * reservation and user repositories, a store, a logger, remote config, a URL helper and a
 * view-model factory. The providers are captured once through the constructor or create.
 * injectMembers reads each one and passes the value to a static setter that assigns the field
 * directly, in the fixed order of the calls. Two providers carry the same ListingRepository type
 * and feed two separate fields, listingRepository and listingsRepository. Since the setters write
 * these fields from outside the activity, the fields must not be private.
 */
package com.gardarel.listings.edit;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditListingActivity_MembersInjector implements MembersInjector<EditListingActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  /**
   * Same type as listingsRepositoryProvider below; the two are kept apart only by their position
   * in the constructor and create parameters.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Feeds listingsRepository, not listingRepository; the target field is chosen by name in
   * injectListingsRepository, not by type.
   */
  private final Provider<ListingRepository> listingsRepositoryProvider;

  /**
   * The parameter order is what binds each provider to its field. The third and last arguments
   * share the ListingRepository type, so swapping them still compiles, and each repository field
   * then receives the other's provider.
   */
  public EditListingActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<Store> storeProvider, Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.listingsRepositoryProvider = listingsRepositoryProvider;
  }

  /**
   * Forwards all eleven providers unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<EditListingActivity> create(
      Provider<AppConfig> appConfigProvider, Provider<AppCoordination> appCoordinationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider, Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider) {
    return new EditListingActivity_MembersInjector(appConfigProvider, appCoordinationProvider, listingRepositoryProvider, reservationRepositoryProvider, storeProvider, loggerProvider, remoteConfigProvider, neighborURLHelperProvider, userRepositoryProvider, factoryProvider, listingsRepositoryProvider);
  }

  /**
   * Runs the eleven setters in sequence, with one provider read each. If a provider throws, the
   * sequence stops: fields assigned earlier keep their new values and later ones are left as they
   * were. Whether a value is shared with other injected objects depends on its binding scope, not
   * on this method.
   */
  @Override
  public void injectMembers(EditListingActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    // This read and the one for listingsRepository at the end are separate calls. The two fields
    // therefore hold the same object only if the ListingRepository binding hands out a shared
    // instance.
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectListingsRepository(instance, listingsRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so it can also be called on its own to
   * replace a single dependency.
   */
  public static void injectAppConfig(EditListingActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppCoordination(EditListingActivity instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectListingRepository(EditListingActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectReservationRepository(EditListingActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectStore(EditListingActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(EditListingActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectRemoteConfig(EditListingActivity instance,
      RemoteConfigRepository remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectNeighborURLHelper(EditListingActivity instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectUserRepository(EditListingActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFactory(EditListingActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Counterpart of injectListingRepository for the second ListingRepository field. Both setters
   * accept any ListingRepository, so nothing here ties a value to one field or the other.
   */
  public static void injectListingsRepository(EditListingActivity instance,
      ListingRepository listingsRepository) {
    instance.listingsRepository = listingsRepository;
  }
}
