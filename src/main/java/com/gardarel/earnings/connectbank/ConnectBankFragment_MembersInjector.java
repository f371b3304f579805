/*
 * Fills four fields of an existing ConnectBankFragment: appCoordinator, factory, userRepository
 * and logger. injectMembers reads each of the four providers once and passes the values to static
 * setters that assign the fields directly, so these fields must be visible within the package. Any
 * setter can also be called alone to replace a single field.
 */
package com.gardarel.earnings.connectbank;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectBankFragment_MembersInjector implements MembersInjector<ConnectBankFragment> {
  /**
   * The field is named appCoordinator, not appCoordination as in the checkout injectors, because
   * it mirrors the name of the fragment field it writes.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ConnectBankFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ConnectBankFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NeighborLogger> loggerProvider) {
    return new ConnectBankFragment_MembersInjector(appCoordinatorProvider, factoryProvider, userRepositoryProvider, loggerProvider);
  }

  /**
   * Fields are assigned in the order appCoordinator, factory, userRepository, logger. A provider
   * that throws leaves the later fields unset, while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(ConnectBankFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(ConnectBankFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(ConnectBankFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUserRepository(ConnectBankFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLogger(ConnectBankFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
