/*
 * Fills four fields of a COProtectionPlansFragment from Dagger providers. create builds an
 * injector that holds one Provider per dependency. injectMembers asks each provider for a value
 * with get() and hands it to a static setter that assigns the matching field. The static inject
 * methods can also be called on their own to set a single field. Values are fetched on every
 * injectMembers call, so whether two fragments share an object depends on how each Provider is
 * bound.
 */
package com.gardarel.checkout.protectionplan;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class COProtectionPlansFragment_MembersInjector implements MembersInjector<COProtectionPlansFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<Store> storeProvider;

  public COProtectionPlansFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Store> storeProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<COProtectionPlansFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Store> storeProvider) {
    return new COProtectionPlansFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider, storeProvider);
  }

  @Override
  public void injectMembers(COProtectionPlansFragment instance) {
    // Fields are set in a fixed order: app coordination, factory, logger, store. A provider that
    // throws stops the sequence, and the fields after it are not assigned by this call.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectAppCoordination(COProtectionPlansFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(COProtectionPlansFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(COProtectionPlansFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectStore(COProtectionPlansFragment instance, Store store) {
    instance.store = store;
  }
}
