/*
 * Injects an LQVouchesFragment with an app coordinator, a URL helper and a view-model factory. The
 * constructor keeps one Provider for each. injectMembers draws a value from every provider and
 * passes it to the matching static method, which writes the fragment field directly.
 */
package com.gardarel.listings.questionnaire.vouches;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQVouchesFragment_MembersInjector implements MembersInjector<LQVouchesFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQVouchesFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * A static entry point that does the same as calling the constructor with these three providers.
   */
  public static MembersInjector<LQVouchesFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQVouchesFragment_MembersInjector(
        appCoordinatorProvider, neighborURLHelperProvider, factoryProvider);
  }

  /**
   * Resolves the providers in the order coordinator, URL helper, factory. A provider that throws
   * stops the sequence, leaving the later fields as they were.
   */
  @Override
  public void injectMembers(LQVouchesFragment instance) {
    injectAppCoordinator(instance, this.appCoordinatorProvider.get());
    injectNeighborURLHelper(instance, this.neighborURLHelperProvider.get());
    injectFactory(instance, this.factoryProvider.get());
  }

  public static void injectAppCoordinator(LQVouchesFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Writes the field with no check, so the caller decides what value the fragment ends up holding,
   * including null.
   */
  public static void injectNeighborURLHelper(LQVouchesFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectFactory(LQVouchesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
