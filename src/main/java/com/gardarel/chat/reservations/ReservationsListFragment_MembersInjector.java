/*
 * Supplies ReservationsListFragment with a store, an app coordinator, an Environment and a logger
 * from four Dagger providers. injectMembers fetches one value from each provider in that order. It
 * writes each value through a matching public static helper that assigns the fragment field
 * directly. The fields therefore must stay non-private and reachable from this package, and each
 * call replaces all four values.
 */
package com.gardarel.chat.reservations;

import com.gardarel.Environment;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReservationsListFragment_MembersInjector implements MembersInjector<ReservationsListFragment> {
  // The four providers are stored as given and are only queried inside injectMembers.
  private final Provider<Store> storeProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationsListFragment_MembersInjector(Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<Environment> environmentProvider, Provider<NeighborLogger> loggerProvider) {
    this.storeProvider = storeProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  // Equivalent to calling the constructor with the same four providers.
  public static MembersInjector<ReservationsListFragment> create(Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<Environment> environmentProvider, Provider<NeighborLogger> loggerProvider) {
    return new ReservationsListFragment_MembersInjector(storeProvider, appCoordinationProvider, environmentProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReservationsListFragment instance) {
    // Store is set first and logger last, so an exception from one provider leaves the fields
    // after it untouched.
    injectStore(instance, storeProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.gardarel.chat.reservations.ReservationsListFragment.store")
  public static void injectStore(ReservationsListFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.gardarel.chat.reservations.ReservationsListFragment.appCoordination")
  public static void injectAppCoordination(ReservationsListFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  // The annotation names the exact field written below, so a renamed field in
  // ReservationsListFragment must be matched by a change to this string.
  @InjectedFieldSignature("com.gardarel.chat.reservations.ReservationsListFragment.environment")
  public static void injectEnvironment(ReservationsListFragment instance,
      Environment environment) {
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.gardarel.chat.reservations.ReservationsListFragment.logger")
  public static void injectLogger(ReservationsListFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
