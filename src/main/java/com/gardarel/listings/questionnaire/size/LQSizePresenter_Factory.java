/*
 * Constructs LQSizePresenter objects from a launch mode, Android Resources, a NeighborURLHelper
 * and a NeighborLogger. Each call to get resolves all four providers again and passes the values
 * to newInstance, so a presenter receives the launch mode that the LQLaunchMode provider yields at
 * that moment. create and the constructor only store the providers; nothing is resolved until get
 * runs.
 */
package com.gardarel.listings.questionnaire.size;

import android.content.res.Resources;

import com.gardarel.listings.questionnaire.LQLaunchMode;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQSizePresenter_Factory implements Factory<LQSizePresenter> {
  private final Provider<LQLaunchMode> launchModeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQSizePresenter_Factory(Provider<LQLaunchMode> launchModeProvider,
      Provider<Resources> resourcesProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.launchModeProvider = launchModeProvider;
    this.resourcesProvider = resourcesProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQSizePresenter get() {
    // The four providers are read left to right in the presenter constructor's order: launch mode,
    // resources, URL helper, then logger.
    return newInstance(launchModeProvider.get(), resourcesProvider.get(), neighborURLHelperProvider.get(), loggerProvider.get());
  }

  public static LQSizePresenter_Factory create(Provider<LQLaunchMode> launchModeProvider,
      Provider<Resources> resourcesProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQSizePresenter_Factory(launchModeProvider, resourcesProvider, neighborURLHelperProvider, loggerProvider);
  }

  public static LQSizePresenter newInstance(LQLaunchMode launchMode, Resources resources,
      NeighborURLHelper neighborURLHelper, NeighborLogger logger) {
    return new LQSizePresenter(launchMode, resources, neighborURLHelper, logger);
  }
}
