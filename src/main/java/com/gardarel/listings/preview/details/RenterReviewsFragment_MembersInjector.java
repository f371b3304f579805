/*
 * Fills the appCoordination field of a RenterReviewsFragment. The static create factory wraps one
 * provider, and each injectMembers call passes that provider's current value to
 * injectAppCoordination.
 */
package com.gardarel.listings.preview.details;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenterReviewsFragment_MembersInjector implements
    MembersInjector<RenterReviewsFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  public RenterReviewsFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
  }

  public static MembersInjector<RenterReviewsFragment> create(
      Provider<AppCoordination> appCoordinationProvider) {
    return new RenterReviewsFragment_MembersInjector(appCoordinationProvider);
  }

  @Override
  public void injectMembers(RenterReviewsFragment instance) {
    // With a null fragment, the provider's get() still runs before the assignment throws a
    // NullPointerException.
    injectAppCoordination(instance, appCoordinationProvider.get());
  }

  public static void injectAppCoordination(RenterReviewsFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }
}
