/*
 * Builds TrackInvitesPresenter instances from four providers: store, resources, user repository
 * and referral repository. get resolves all four and forwards them to newInstance, which calls the
 * presenter constructor with the arguments in that same order. create and newInstance are static,
 * so callers can build either the factory or a presenter directly without going through the other.
 */
package com.gardarel.referral.trackinvites;

import android.content.res.Resources;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackInvitesPresenter_Factory implements Factory<TrackInvitesPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  public TrackInvitesPresenter_Factory(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  /**
   * Produces a new presenter on every call, resolving the four providers each time in argument
   * order.
   */
  @Override
  public TrackInvitesPresenter get() {
    return newInstance(storeProvider.get(), resourcesProvider.get(), userRepositoryProvider.get(), referralRepositoryProvider.get());
  }

  public static TrackInvitesPresenter_Factory create(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new TrackInvitesPresenter_Factory(storeProvider, resourcesProvider, userRepositoryProvider, referralRepositoryProvider);
  }

  /**
   * All four values are passed by position, so their order here has to match the presenter
   * constructor's parameter order.
   */
  public static TrackInvitesPresenter newInstance(Store store, Resources resources,
      UserRepository userRepository, ReferralRepository referralRepository) {
    return new TrackInvitesPresenter(store, resources, userRepository, referralRepository);
  }
}
