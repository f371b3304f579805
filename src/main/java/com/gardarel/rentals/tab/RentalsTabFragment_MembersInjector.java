package com.gardarel.rentals.tab;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on a RentalsTabFragment that already exists. Each provider is asked once per
 * injectMembers call, so an unscoped provider gives every fragment its own object.
 */
public final class RentalsTabFragment_MembersInjector implements MembersInjector<RentalsTabFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public RentalsTabFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RentalsTabFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    return new RentalsTabFragment_MembersInjector(appCoordinatorProvider, factoryProvider, urlHelperProvider, loggerProvider);
  }

  /**
   * Fields are set in the listed order. If a provider throws partway, the fields before it stay
   * set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(RentalsTabFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(RentalsTabFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Static setters let a caller set one field alone without going through the providers.
   */
  public static void injectFactory(RentalsTabFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUrlHelper(RentalsTabFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectLogger(RentalsTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
