/*
 * Fills the factory, config and logger fields of an EditPublicProfileActivity from three providers
 * kept since construction. Each injectMembers call resolves all three and hands each value to a
 * static setter, which writes the activity's field directly, so those fields must stay non-private
 * and visible in this package.
 */
package com.gardarel.profile.edit.publicinfo;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPublicProfileActivity_MembersInjector
    implements MembersInjector<EditPublicProfileActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public EditPublicProfileActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as the MembersInjector interface
   * type.
   */
  public static MembersInjector<EditPublicProfileActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new EditPublicProfileActivity_MembersInjector(factoryProvider, appConfigProvider, loggerProvider);
  }

  @Override
  public void injectMembers(EditPublicProfileActivity instance) {
    // Providers resolve in this order: factory, config, then logger. If a get() throws, fields set
    // earlier stay set and the later ones keep their previous values.
    injectFactory(instance, factoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so code that already holds a value can
   * set that field without any provider.
   */
  public static void injectFactory(EditPublicProfileActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppConfig(EditPublicProfileActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLogger(EditPublicProfileActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
