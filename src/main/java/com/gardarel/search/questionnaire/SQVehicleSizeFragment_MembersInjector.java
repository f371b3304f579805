/*
 * Sets the view-model factory and logger fields of an existing SQVehicleSizeFragment from
 * providers captured once, in the constructor; injectMembers reads them in field order, factory
 * first.
 */
package com.gardarel.search.questionnaire;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SQVehicleSizeFragment_MembersInjector implements MembersInjector<SQVehicleSizeFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public SQVehicleSizeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns a new injector on each call rather than a shared one, so two calls with the same
   * providers give two distinct objects that behave alike.
   */
  public static MembersInjector<SQVehicleSizeFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new SQVehicleSizeFragment_MembersInjector(factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SQVehicleSizeFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(SQVehicleSizeFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Static, so a caller can set the logger alone without building an injector.
   */
  public static void injectLogger(SQVehicleSizeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
