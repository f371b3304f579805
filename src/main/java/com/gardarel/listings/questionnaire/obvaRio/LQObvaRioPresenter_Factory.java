/*
 * Dagger factory whose get method reads its three stored providers and forwards the values to
 * newInstance, which calls the LQObvaRioPresenter constructor. Create and the constructor only
 * store the providers, so nothing is fetched until get runs.
 */
package com.gardarel.listings.questionnaire.obvaRio;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces LQObvaRioPresenter from Resources, a NeighborURLHelper and a NeighborLogger.
 */
public final class LQObvaRioPresenter_Factory implements Factory<LQObvaRioPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQObvaRioPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQObvaRioPresenter get() {
    // Arguments are fetched in the constructor's parameter order: resources, then URL helper, then
    // logger. A new presenter is built on every call.
    return newInstance(resourcesProvider.get(), neighborURLHelperProvider.get(), loggerProvider.get());
  }

  public static LQObvaRioPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQObvaRioPresenter_Factory(resourcesProvider, neighborURLHelperProvider, loggerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the three objects.
   */
  public static LQObvaRioPresenter newInstance(Resources resources,
      NeighborURLHelper neighborURLHelper, NeighborLogger logger) {
    return new LQObvaRioPresenter(resources, neighborURLHelper, logger);
  }
}
