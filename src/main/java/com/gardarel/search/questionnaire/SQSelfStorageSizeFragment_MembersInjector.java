/*
 * Fills two fields of an existing SQSelfStorageSizeFragment, the view-model factory and the
 * logger, from two providers kept since construction. injectMembers reads both providers, while
 * the static setters let a caller assign one field from a value it already holds.
 */
package com.gardarel.search.questionnaire;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SQSelfStorageSizeFragment_MembersInjector implements MembersInjector<SQSelfStorageSizeFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public SQSelfStorageSizeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SQSelfStorageSizeFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new SQSelfStorageSizeFragment_MembersInjector(factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SQSelfStorageSizeFragment instance) {
    // The factory is set before the logger; if a provider's get throws, any field already set
    // stays assigned and the later one is left untouched.
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(SQSelfStorageSizeFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(SQSelfStorageSizeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
