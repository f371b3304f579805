/*
 * Fills four fields of an existing RentalsTabFragment: a Navigator, a ViewModelProvider.Factory, a
 * UrlBuilder and a Logger. The constructor or create keeps one provider per field. injectMembers
 * then asks each provider once and passes the result to the matching static setter, which writes
 * the field directly.
 */
package com.gardarel.rentals.tab;

import androidx.lifecycle.ViewModelProvider;

import app.navigation4.Navigator;
import app.analytics.Logger;
import app.links.UrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalsTabFragment_MembersInjector implements MembersInjector<RentalsTabFragment> {
  /**
   * Supplies a Navigator despite its name; the value ends up in the fragment's appCoordinator
   * field.
   */
  private final Provider<Navigator> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UrlBuilder> urlHelperProvider;

  private final Provider<Logger> loggerProvider;

  public RentalsTabFragment_MembersInjector(Provider<Navigator> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UrlBuilder> urlHelperProvider, Provider<Logger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RentalsTabFragment> create(
      Provider<Navigator> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UrlBuilder> urlHelperProvider, Provider<Logger> loggerProvider) {
    return new RentalsTabFragment_MembersInjector(appCoordinatorProvider, factoryProvider, urlHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(RentalsTabFragment instance) {
    // Fields are set in a fixed order, navigator first and logger last; if a provider throws, the
    // fields before it are already written and those after it are left untouched.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(RentalsTabFragment instance,
      Navigator appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(RentalsTabFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUrlHelper(RentalsTabFragment instance, UrlBuilder urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectLogger(RentalsTabFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
