/*
 * Fills the dependency fields of an existing MonthlyBreakdownFragment. The four providers are
 * stored once. Each injectMembers call asks each provider for a single value and assigns it
 * through one static helper per field. Those helpers can also be called on their own to set or
 * replace one field.
 */
package com.gardarel.earnings.monthlybreakdown;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyBreakdownFragment_MembersInjector implements MembersInjector<MonthlyBreakdownFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  /**
   * The provider is named for an appCoordinator field, unlike the appCoordination field used for
   * payout history. The value comes from this provider and is written by injectAppCoordinator.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public MonthlyBreakdownFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider
      ) {
    this.factoryProvider = factoryProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<MonthlyBreakdownFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider
      ) {
    return new MonthlyBreakdownFragment_MembersInjector(factoryProvider, neighborURLHelperProvider, appCoordinatorProvider, loggerProvider);
  }

  /**
   * Reads the providers in the order factory, URL helper, app coordinator, logger. A provider that
   * throws partway leaves the earlier fields assigned and the later ones unchanged.
   */
  @Override
  public void injectMembers(MonthlyBreakdownFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(MonthlyBreakdownFragment instance,
      ViewModelProvider.Factory factory) {
    // Direct field writes like this one do no null check, so whatever the provider returns is
    // stored.
    instance.factory = factory;
  }

  public static void injectNeighborURLHelper(MonthlyBreakdownFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectAppCoordinator(MonthlyBreakdownFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(MonthlyBreakdownFragment instance, NeighborLogger logger) {
    // The last assignment in injectMembers. After it returns, all four fields have been written in
    // this call.
    instance.logger = logger;
  }
}
