/*
 * Builds ListingsTabPresenter objects for Dagger through its Factory interface. get pulls one
 * value from each of the seven providers, from Android Resources through to the logger, and hands
 * them to newInstance, which calls the presenter constructor with the arguments in that same
 * order. Nothing is cached, so every get call produces a new presenter built from whatever the
 * providers return at that moment.
 */
package com.gardarel.listings.tab;

import android.content.res.Resources;

import app.navigation4.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingsTabPresenter_Factory implements Factory<ListingsTabPresenter> {
  /**
   * Provider of Android Resources, read anew on each get call like every other provider here.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ListingsTabPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves all seven providers, in constructor argument order, on every call. If one throws, the
   * presenter constructor is never reached, so no partly built presenter is returned.
   */
  @Override
  public ListingsTabPresenter get() {
    return newInstance(resourcesProvider.get(), listingRepositoryProvider.get(), reservationRepositoryProvider.get(), userRepositoryProvider.get(), sessionManagerProvider.get(), remoteConfigRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static factory doing the same as the constructor; the seven providers must be given in the
   * same order the constructor expects.
   */
  public static ListingsTabPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ListingsTabPresenter_Factory(resourcesProvider, listingRepositoryProvider, reservationRepositoryProvider, userRepositoryProvider, sessionManagerProvider, remoteConfigRepositoryProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build a presenter without providers.
   * It is the only place in this class that calls the presenter constructor, so a change to that
   * constructor's parameters needs updating here and in get.
   */
  public static ListingsTabPresenter newInstance(Resources resources,
      ListingRepository listingRepository, ReservationRepository reservationRepository,
      UserRepository userRepository, SessionManager sessionManager,
      RemoteConfigRepository remoteConfigRepository, NeighborLogger logger) {
    return new ListingsTabPresenter(resources, listingRepository, reservationRepository, userRepository, sessionManager, remoteConfigRepository, logger);
  }
}
