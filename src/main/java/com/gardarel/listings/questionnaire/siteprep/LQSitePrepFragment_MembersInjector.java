/*
 * Sets the app coordinator and view-model factory on an LQSitePrepFragment. injectMembers takes
 * one value from each Provider held since create and writes them through two static setters that
 * assign the fragment's fields directly; calling it again replaces both fields with whatever the
 * providers return next.
 */
package com.gardarel.listings.questionnaire.siteprep;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQSitePrepFragment_MembersInjector implements MembersInjector<LQSitePrepFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LQSitePrepFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LQSitePrepFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LQSitePrepFragment_MembersInjector(appCoordinatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LQSitePrepFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppCoordinator(LQSitePrepFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQSitePrepFragment instance, ViewModelProvider.Factory factory) {
    // The fragment's field is named factory here, and a rename in the fragment has to be matched
    // in this assignment.
    instance.factory = factory;
  }
}
