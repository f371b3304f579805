/*
 * Builds LQIntroPresenter instances for Dagger: the factory keeps providers for Resources and a
 * NeighborLogger, and each get call fetches one of each and passes them to newInstance, which
 * calls the presenter constructor.
 */
package com.gardarel.listings.questionnaire.intro;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQIntroPresenter_Factory implements Factory<LQIntroPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQIntroPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQIntroPresenter get() {
    // The providers are read on every call, so every get builds a new presenter.
    return newInstance(resourcesProvider.get(), loggerProvider.get());
  }

  public static LQIntroPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQIntroPresenter_Factory(resourcesProvider, loggerProvider);
  }

  public static LQIntroPresenter newInstance(Resources resources, NeighborLogger logger) {
    return new LQIntroPresenter(resources, logger);
  }
}
