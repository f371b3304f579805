/*
 * Supplies an LQReferralFragment with its coordinator and view-model factory by pulling one value
 * from each Provider and writing it into the fragment. An instance built through create resolves
 * both providers on every injectMembers call, while the static inject methods let a caller set one
 * field from a value it already holds.
 */
package com.gardarel.listings.questionnaire.referral;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's appCoordinator and viewModelFactory fields after construction. Both fields are
 * assigned directly, so they must stay non-private within this package.
 */
public final class LQReferralFragment_MembersInjector implements MembersInjector<LQReferralFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQReferralFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQReferralFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQReferralFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQReferralFragment instance) {
    // Both providers are asked again on each call, so injecting the same fragment twice overwrites
    // both fields with whatever the providers return at that time.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQReferralFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQReferralFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
