/*
 * Supplies the one dependency of a ListingDetailFragment: each injectMembers call asks the held
 * AppCoordination provider for a value and writes it into the fragment.
 */
package com.gardarel.listings.preview.details;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingDetailFragment_MembersInjector implements
    MembersInjector<ListingDetailFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  public ListingDetailFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static MembersInjector<ListingDetailFragment> create(
      Provider<AppCoordination> appCoordinatorProvider) {
    return new ListingDetailFragment_MembersInjector(appCoordinatorProvider);
  }

  @Override
  public void injectMembers(ListingDetailFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  /**
   * The field is named appCoordinator while its type is AppCoordination, so renaming the field
   * means editing this assignment.
   */
  public static void injectAppCoordinator(ListingDetailFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
