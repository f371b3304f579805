/*
 * Creates GovtIDUploadPresenter instances from app config, user and listing repositories, and a
 * logger. Four providers are stored at construction and queried only inside get, which forwards
 * their values to newInstance and on to the presenter's constructor.
 */
package com.gardarel.profile.edit.flow.steps.govtid;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovtIDUploadPresenter_Factory implements Factory<GovtIDUploadPresenter> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public GovtIDUploadPresenter_Factory(Provider<AppConfig> appConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GovtIDUploadPresenter get() {
    // Every call produces a separate presenter and calls get once on each of the four providers,
    // in constructor-argument order.
    return newInstance(appConfigProvider.get(), userRepositoryProvider.get(), listingRepositoryProvider.get(), loggerProvider.get());
  }

  public static GovtIDUploadPresenter_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new GovtIDUploadPresenter_Factory(appConfigProvider, userRepositoryProvider, listingRepositoryProvider, loggerProvider);
  }

  /**
   * Bypasses the providers so callers that already hold the four dependencies can build a
   * presenter. The argument order is appConfig, userRepository, listingRepository, logger.
   */
  public static GovtIDUploadPresenter newInstance(AppConfig appConfig,
      UserRepository userRepository, ListingRepository listingRepository, NeighborLogger logger) {
    return new GovtIDUploadPresenter(appConfig, userRepository, listingRepository, logger);
  }
}
