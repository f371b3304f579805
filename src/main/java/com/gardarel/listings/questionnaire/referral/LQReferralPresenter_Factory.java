/*
 * Builds LQReferralPresenter objects from a logger and a remote-config repository, implementing
 * Dagger's Factory so presenters can be requested through get. get resolves both providers and
 * hands the values to newInstance, which is where this factory calls the presenter constructor, so
 * a change to that constructor means updating newInstance, get and the provider fields together.
 */
package com.gardarel.listings.questionnaire.referral;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQReferralPresenter_Factory implements Factory<LQReferralPresenter> {
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public LQReferralPresenter_Factory(Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public LQReferralPresenter get() {
    // The logger provider is read first and the repository second, matching the constructor's
    // argument order.
    return newInstance(loggerProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static LQReferralPresenter_Factory create(Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new LQReferralPresenter_Factory(loggerProvider, remoteConfigRepositoryProvider);
  }

  public static LQReferralPresenter newInstance(NeighborLogger logger,
      RemoteConfigRepository remoteConfigRepository) {
    return new LQReferralPresenter(logger, remoteConfigRepository);
  }
}
