/*
 * Fills eight fields of an existing SearchActivity: the remote config, search, listing and user
 * repositories, a Store, a ViewModelProvider.Factory, a NeighborLogger and an AppConfig. One
 * provider per field is kept from construction or create. injectMembers asks each provider once,
 * in a fixed order, and hands the value to the matching static setter. Nothing here constructs the
 * activity or checks values, so the activity must already exist and whatever a provider returns is
 * written as is.
 */
package com.gardarel.search;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.search.SearchRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All eight providers are final and set once, so one injector can fill any number of activities,
 * reading the providers again for each.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the factory stored in the activity's factory field; no view model is built during
   * injection.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies a NeighborLogger, stored in the activity field named logger.
   */
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SearchActivity_MembersInjector(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<Store> storeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<Store> storeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new SearchActivity_MembersInjector(remoteConfigRepositoryProvider, searchRepositoryProvider, listingRepositoryProvider, storeProvider, userRepositoryProvider, factoryProvider, loggerProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Fields are written in the order the providers were declared; if one provider throws, the
    // fields before it are already set and the later ones are not written.
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    // Only once this line has run are all eight fields set; reads made before injectMembers
    // returns see the fields' earlier values, such as null for a reference never assigned.
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Each static setter writes one field directly, so these fields must be reachable from within
   * com.gardarel.search.
   */
  public static void injectRemoteConfigRepository(SearchActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    // Overwrites any value already in the field, so calling the setter again replaces the earlier
    // repository.
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectSearchRepository(SearchActivity instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectListingRepository(SearchActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectStore(SearchActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectUserRepository(SearchActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Any ViewModelProvider.Factory passed in is stored unchanged; this setter does nothing else
   * with it.
   */
  public static void injectFactory(SearchActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(SearchActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppConfig(SearchActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
