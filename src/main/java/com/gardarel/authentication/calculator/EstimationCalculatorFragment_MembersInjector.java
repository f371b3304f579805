/*
 * Fills a calculator fragment's logger and view-model factory fields from two providers. The
 * constructor or create keeps the providers, and injectMembers pulls one value from each and hands
 * it to the static setters, which only assign the field. Each setter can also be called on its own
 * to replace a single dependency.
 */
package com.gardarel.authentication.calculator;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimationCalculatorFragment_MembersInjector implements MembersInjector<EstimationCalculatorFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EstimationCalculatorFragment_MembersInjector(Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.loggerProvider = loggerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EstimationCalculatorFragment> create(
      Provider<NeighborLogger> loggerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EstimationCalculatorFragment_MembersInjector(loggerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EstimationCalculatorFragment instance) {
    // Each get() runs once per injection, so whether the fragment receives a shared or a new
    // logger depends on the provider's scope, not on this class.
    injectLogger(instance, loggerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectLogger(EstimationCalculatorFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectFactory(EstimationCalculatorFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
