/*
 * Fills the injectable fields of an LQIntroFragment from three Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call takes one value from each provider
 * and hands it to a static inject method that writes the matching field. The static methods can
 * also be called alone to set one field. Because the fields are written directly, LQIntroFragment
 * must keep appCoordinator, factory and logger reachable from this package.
 */
package com.gardarel.listings.questionnaire.intro;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQIntroFragment_MembersInjector implements MembersInjector<LQIntroFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQIntroFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQIntroFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQIntroFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQIntroFragment instance) {
    // Every provider is asked again on each call, so injecting twice may give the fragment
    // different objects unless a provider returns a shared one. Values are stored as given, with
    // no null check.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQIntroFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQIntroFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQIntroFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
