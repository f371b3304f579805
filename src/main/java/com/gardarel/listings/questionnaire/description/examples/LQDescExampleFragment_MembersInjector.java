/*
 * Gives an LQDescExampleFragment its view-model factory and its logger from two Dagger providers.
 * injectMembers reads each provider once and writes the result into the fragment through the
 * static helpers below.
 */
package com.gardarel.listings.questionnaire.description.examples;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQDescExampleFragment_MembersInjector implements MembersInjector<LQDescExampleFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQDescExampleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQDescExampleFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQDescExampleFragment_MembersInjector(factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQDescExampleFragment instance) {
    // Only these two fields are written, factory first and then logger. No coordinator is
    // injected, so any other fields on the fragment keep whatever value they already hold.
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(LQDescExampleFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQDescExampleFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
