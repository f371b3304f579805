/*
 * Sets the ViewModelProvider factory and the app config on an EditProfileFlowActivity. Values come
 * from two stored providers when injectMembers runs, or from callers using the static setters
 * directly.
 */
package com.gardarel.profile.edit.flow;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.models.AppConfig;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditProfileFlowActivity_MembersInjector implements MembersInjector<EditProfileFlowActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public EditProfileFlowActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<EditProfileFlowActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new EditProfileFlowActivity_MembersInjector(factoryProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(EditProfileFlowActivity instance) {
    // Each call takes one value from each provider, factory first, then app config. Reinjecting
    // the same activity overwrites both fields.
    injectFactory(instance, factoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be reachable from this package.
   */
  @InjectedFieldSignature("com.gardarel.profile.edit.flow.EditProfileFlowActivity.factory")
  public static void injectFactory(EditProfileFlowActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.gardarel.profile.edit.flow.EditProfileFlowActivity.appConfig")
  public static void injectAppConfig(EditProfileFlowActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
