/*
 * Assigns the logger and the view-model factory of an existing SQTypeGroupingFragment, each from
 * its own provider held since construction. The static inject methods write the fragment's fields
 * directly, so those fields cannot be private.
 */
package com.gardarel.search.questionnaire;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SQTypeGroupingFragment_MembersInjector implements MembersInjector<SQTypeGroupingFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SQTypeGroupingFragment_MembersInjector(
      Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.loggerProvider = loggerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Arguments come logger first, then factory, matching the constructor; the two Provider types
   * differ, so swapping them fails to compile.
   */
  public static MembersInjector<SQTypeGroupingFragment> create(
      Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SQTypeGroupingFragment_MembersInjector(loggerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SQTypeGroupingFragment instance) {
    injectLogger(instance, loggerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectLogger(SQTypeGroupingFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectFactory(SQTypeGroupingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
