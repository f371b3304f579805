/*
 * Wires an LQObvaRioFragment's fields from Dagger. The providers are captured once at
 * construction, and injectMembers reads each provider and passes the result to the static inject
 * method that writes the field directly, so those fields must be reachable from this package.
 */
package com.gardarel.listings.questionnaire.obvaRio;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only appCoordinator and factory into LQObvaRioFragment. Unlike the other
 * questionnaire fragments here, it gets no logger.
 */
public final class LQObvaRioFragment_MembersInjector implements MembersInjector<LQObvaRioFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQObvaRioFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQObvaRioFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQObvaRioFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQObvaRioFragment instance) {
    // Providers are queried anew on each injectMembers call, so a second injection can replace the
    // fields with different objects. Nothing here checks for null.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQObvaRioFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQObvaRioFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
