/*
 * Builds LQPVerificationPresenter objects from a Resources provider and a logger provider. get()
 * resolves both providers and passes their values to newInstance, which calls the presenter's
 * constructor.
 */
package com.gardarel.listings.questionnaire.verification;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQPVerificationPresenter_Factory implements Factory<LQPVerificationPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQPVerificationPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Runs the constructor on every call, so each get() yields a distinct presenter even when the
   * providers return the same Resources and logger.
   */
  @Override
  public LQPVerificationPresenter get() {
    return newInstance(resourcesProvider.get(), loggerProvider.get());
  }

  public static LQPVerificationPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPVerificationPresenter_Factory(resourcesProvider, loggerProvider);
  }

  public static LQPVerificationPresenter newInstance(Resources resources,
      NeighborLogger logger) {
    return new LQPVerificationPresenter(resources, logger);
  }
}
