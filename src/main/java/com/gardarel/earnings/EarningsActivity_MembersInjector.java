/*
 * Sets the factory and appConfig fields of an existing EarningsActivity, drawing each value from
 * the provider stored at construction. The static setters assign the fields directly and may also
 * be called one at a time.
 */
package com.gardarel.earnings;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public EarningsActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<EarningsActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppConfig> appConfigProvider) {
    return new EarningsActivity_MembersInjector(factoryProvider, appConfigProvider);
  }

  /**
   * factory is assigned before appConfig, and both providers are queried again on every call, so
   * re-injection overwrites both fields. If the first provider throws, appConfig is left as it
   * was.
   */
  @Override
  public void injectMembers(EarningsActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectFactory(EarningsActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppConfig(EarningsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
