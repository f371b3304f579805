/*
 * Fills four dependency fields of a SelectedProtectionPlanInfoFragment through Dagger's
 * MembersInjector contract. The constructor or create stores one javax.inject Provider per field.
 * injectMembers then pulls a value from each provider and hands it to the matching static setter,
 * which writes the fragment's field directly. The four final providers are the only state, so one
 * injector can serve any number of fragments.
 */
package com.gardarel.rentals.protection;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedProtectionPlanInfoFragment_MembersInjector implements MembersInjector<SelectedProtectionPlanInfoFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<Store> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public SelectedProtectionPlanInfoFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Works the same as the constructor but returns the interface type, so callers depend only on
   * MembersInjector. Providers are stored without null checks, so a null provider only fails
   * later, with a NullPointerException inside injectMembers.
   */
  public static MembersInjector<SelectedProtectionPlanInfoFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new SelectedProtectionPlanInfoFragment_MembersInjector(appCoordinationProvider, storeProvider, remoteConfigRepositoryProvider, loggerProvider);
  }

  /**
   * Resolves and assigns one field at a time in a fixed order. If a get() call throws, the fields
   * before it are already set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(SelectedProtectionPlanInfoFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectStore(instance, storeProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(SelectedProtectionPlanInfoFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectStore(SelectedProtectionPlanInfoFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectRemoteConfigRepository(SelectedProtectionPlanInfoFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectLogger(SelectedProtectionPlanInfoFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }
}
