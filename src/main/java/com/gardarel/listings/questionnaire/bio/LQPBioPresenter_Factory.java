/*
 * Builds LQPBioPresenter objects for Dagger from a Resources Provider and a logger Provider. get
 * pulls both values and passes them to newInstance, which calls the presenter constructor.
 */
package com.gardarel.listings.questionnaire.bio;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQPBioPresenter_Factory implements Factory<LQPBioPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQPBioPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQPBioPresenter get() {
    // Every get call constructs a new presenter from newly fetched values. Sharing one presenter
    // would need caching outside this class.
    return newInstance(resourcesProvider.get(), loggerProvider.get());
  }

  public static LQPBioPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPBioPresenter_Factory(resourcesProvider, loggerProvider);
  }

  /**
   * Lets a caller build a presenter from values already in hand, without Providers.
   */
  public static LQPBioPresenter newInstance(Resources resources, NeighborLogger logger) {
    return new LQPBioPresenter(resources, logger);
  }
}
