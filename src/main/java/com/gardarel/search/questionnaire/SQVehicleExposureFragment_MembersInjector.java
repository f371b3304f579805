/*
 * Gives an existing SQVehicleExposureFragment its logger and view-model factory, fetched from two
 * providers that the injector keeps for its whole life and reads again on every injectMembers
 * call.
 */
package com.gardarel.search.questionnaire;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SQVehicleExposureFragment_MembersInjector implements MembersInjector<SQVehicleExposureFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SQVehicleExposureFragment_MembersInjector(
      Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.loggerProvider = loggerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SQVehicleExposureFragment> create(
      Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SQVehicleExposureFragment_MembersInjector(loggerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SQVehicleExposureFragment instance) {
    // The logger is assigned before the factory; if the logger provider throws, the factory field
    // is left as it was.
    injectLogger(instance, loggerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectLogger(SQVehicleExposureFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectFactory(SQVehicleExposureFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
