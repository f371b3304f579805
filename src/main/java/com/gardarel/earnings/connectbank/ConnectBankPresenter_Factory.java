/*
 * Builds ConnectBankPresenter objects. The factory keeps providers for Resources, an
 * EarningsRepository and a UserRepository, and each get() pulls one value from each and forwards
 * them through newInstance to the presenter constructor. create() and the public constructor are
 * equivalent ways to obtain a factory.
 */
package com.gardarel.earnings.connectbank;

import android.content.res.Resources;

import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectBankPresenter_Factory implements Factory<ConnectBankPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConnectBankPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Arguments are resolved left to right, resources first. A provider that throws stops the later
   * ones from being queried, and no presenter is built.
   */
  @Override
  public ConnectBankPresenter get() {
    return newInstance(resourcesProvider.get(), earningsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ConnectBankPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConnectBankPresenter_Factory(resourcesProvider, earningsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Can be used without providers when the three dependencies are already in hand.
   */
  public static ConnectBankPresenter newInstance(Resources resources,
      EarningsRepository earningsRepository, UserRepository userRepository) {
    return new ConnectBankPresenter(resources, earningsRepository, userRepository);
  }
}
