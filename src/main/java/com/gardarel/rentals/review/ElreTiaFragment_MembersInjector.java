/*
 * Keeps one provider for the app coordination object; injectMembers asks that provider for a value
 * and writes it into the fragment's appCoordination field through the static setter, which other
 * wiring code can also call with a value it already holds.
 */
package com.gardarel.rentals.review;

import com.gardarel.appcoordination.AppCoordination;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected field of a ElreTiaFragment that already exists. It never creates the
 * fragment.
 */
public final class ElreTiaFragment_MembersInjector implements MembersInjector<ElreTiaFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  public ElreTiaFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
  }

  public static MembersInjector<ElreTiaFragment> create(
      Provider<AppCoordination> appCoordinationProvider) {
    return new ElreTiaFragment_MembersInjector(appCoordinationProvider);
  }

  @Override
  public void injectMembers(ElreTiaFragment instance) {
    // The provider is asked again on each call, so injecting twice may store a different object if
    // the binding is not shared.
    injectAppCoordination(instance, appCoordinationProvider.get());
  }

  public static void injectAppCoordination(ElreTiaFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }
}
