/*
 * Creates a new LQQuickMoveInPresenter on each get() call from Android Resources and a logger.
 * Both are read from providers at that moment and passed to the presenter's constructor via
 * newInstance.
 */
package com.gardarel.listings.questionnaire.quickmovein;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQQuickMoveInPresenter_Factory implements Factory<LQQuickMoveInPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQQuickMoveInPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQQuickMoveInPresenter get() {
    // Resources is read before the logger, and either provider failing stops construction.
    return newInstance(resourcesProvider.get(), loggerProvider.get());
  }

  public static LQQuickMoveInPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQQuickMoveInPresenter_Factory(resourcesProvider, loggerProvider);
  }

  /**
   * Can be used without providers when both values are already available.
   */
  public static LQQuickMoveInPresenter newInstance(Resources resources, NeighborLogger logger) {
    return new LQQuickMoveInPresenter(resources, logger);
  }
}
