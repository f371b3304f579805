/*
 * Fills SearchResultsFragment's three injectable fields. The three providers are kept at
 * construction. On each injectMembers call, one value is asked from each provider and passed to
 * the static setters. Those setters assign directly to the fragment's fields, so the fields must
 * be reachable from this package.
 */
package com.gardarel.search;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector
    implements MembersInjector<SearchResultsFragment> {

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public SearchResultsFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can build the injector from
   * providers alone.
   */
  public static MembersInjector<SearchResultsFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new SearchResultsFragment_MembersInjector(
        appCoordinationProvider, factoryProvider, loggerProvider);
  }

  /**
   * Values are fetched when injection runs, not when the injector is built. Whether each call
   * returns a new instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(SearchResultsFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters let code set one field without building an injector. They do no null check,
   * so whatever is passed is stored as is.
   */
  public static void injectAppCoordination(
      SearchResultsFragment instance, AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(
      SearchResultsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(SearchResultsFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
