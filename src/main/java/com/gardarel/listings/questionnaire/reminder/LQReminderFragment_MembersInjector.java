/*
 * Injects three dependencies into an LQReminderFragment after it exists: the app coordinator, a
 * view-model factory and the app configuration. injectMembers resolves each Provider in turn and
 * routes the value through a matching static setter, which writes straight into the fragment's
 * field. Each static setter can also be called on its own to set one field without going through
 * the providers.
 */
package com.gardarel.listings.questionnaire.reminder;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQReminderFragment_MembersInjector implements MembersInjector<LQReminderFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public LQReminderFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppConfig> appConfigProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<LQReminderFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppConfig> appConfigProvider) {
    return new LQReminderFragment_MembersInjector(appCoordinatorProvider, factoryProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(LQReminderFragment instance) {
    // Fields are set in the order coordinator, factory, config; if a provider throws, the fields
    // before it stay assigned and those after it are left unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppCoordinator(LQReminderFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQReminderFragment instance, ViewModelProvider.Factory factory) {
    // In this fragment the field is named factory rather than viewModelFactory, so the two
    // injectors are not interchangeable.
    instance.factory = factory;
  }

  public static void injectAppConfig(LQReminderFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
