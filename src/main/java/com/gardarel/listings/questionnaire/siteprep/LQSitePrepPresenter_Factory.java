/*
 * Produces LQSitePrepPresenter instances from Android Resources and a NeighborLogger. get resolves
 * both providers on each call and delegates to newInstance, where this factory calls the presenter
 * constructor, so a caller that already holds the two values can build a presenter without any
 * providers.
 */
package com.gardarel.listings.questionnaire.siteprep;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQSitePrepPresenter_Factory implements Factory<LQSitePrepPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQSitePrepPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQSitePrepPresenter get() {
    // Resources go first and the logger second, matching the constructor.
    return newInstance(resourcesProvider.get(), loggerProvider.get());
  }

  public static LQSitePrepPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQSitePrepPresenter_Factory(resourcesProvider, loggerProvider);
  }

  public static LQSitePrepPresenter newInstance(Resources resources, NeighborLogger logger) {
    return new LQSitePrepPresenter(resources, logger);
  }
}
