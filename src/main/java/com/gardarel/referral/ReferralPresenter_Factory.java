/*
 * Builds ReferralPresenter objects from eight dependency providers. The providers are stored at
 * construction. Each get call resolves all eight and hands them to newInstance, which calls the
 * ReferralPresenter constructor, so every get returns a new presenter. newInstance can also be
 * called directly with already resolved values, skipping the providers.
 */
package com.gardarel.referral;

import android.content.res.Resources;

import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralPresenter_Factory implements Factory<ReferralPresenter> {
  /**
   * The eight provider fields mirror the presenter constructor's parameters one for one and are
   * never reassigned.
   */
  private final Provider<Store> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public ReferralPresenter_Factory(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.loggerProvider = loggerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ReferralPresenter get() {
    // Resolves the providers left to right in constructor order; if any get throws, no presenter
    // is built and the later providers are not asked. Resolution happens on every call, so
    // dependencies that the providers create fresh are fresh for each presenter.
    return newInstance(storeProvider.get(), resourcesProvider.get(), userRepositoryProvider.get(), referralRepositoryProvider.get(), sessionManagerProvider.get(), neighborURLHelperProvider.get(), loggerProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static ReferralPresenter_Factory create(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // Static equivalent of the constructor; it passes the eight providers through in the same
    // order.
    return new ReferralPresenter_Factory(storeProvider, resourcesProvider, userRepositoryProvider, referralRepositoryProvider, sessionManagerProvider, neighborURLHelperProvider, loggerProvider, remoteConfigRepositoryProvider);
  }

  public static ReferralPresenter newInstance(Store store, Resources resources,
      UserRepository userRepository, ReferralRepository referralRepository,
      SessionManager sessionManager, NeighborURLHelper neighborURLHelper, NeighborLogger logger,
      RemoteConfigRepository remoteConfigRepository) {
    // The only place in this class where a presenter is constructed; both get and outside callers
    // reach the constructor through it, so a change to the constructor's parameters needs matching
    // changes here and in every method above.
    return new ReferralPresenter(store, resources, userRepository, referralRepository, sessionManager, neighborURLHelper, logger, remoteConfigRepository);
  }
}
