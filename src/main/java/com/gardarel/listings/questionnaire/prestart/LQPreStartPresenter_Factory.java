/*
 * Builds LQPreStartPresenter instances for Dagger. get() reads a listing repository, a remote
 * config repository and a logger from its providers and passes them to newInstance, which calls
 * the presenter's constructor, so every get() call yields a new presenter.
 */
package com.gardarel.listings.questionnaire.prestart;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQPreStartPresenter_Factory implements Factory<LQPreStartPresenter> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * The providers are kept unread until get(), so creating the factory does no work.
   */
  public LQPreStartPresenter_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQPreStartPresenter get() {
    // Provider reads happen in constructor-argument order, and a failing provider aborts before
    // the presenter is built.
    return newInstance(listingRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), loggerProvider.get());
  }

  public static LQPreStartPresenter_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPreStartPresenter_Factory(listingRepositoryProvider, remoteConfigRepositoryProvider, loggerProvider);
  }

  /**
   * Lets callers build a presenter from ready values without providers. The argument order must
   * match LQPreStartPresenter's constructor.
   */
  public static LQPreStartPresenter newInstance(ListingRepository listingRepository,
      RemoteConfigRepository remoteConfigRepository, NeighborLogger logger) {
    return new LQPreStartPresenter(listingRepository, remoteConfigRepository, logger);
  }
}
