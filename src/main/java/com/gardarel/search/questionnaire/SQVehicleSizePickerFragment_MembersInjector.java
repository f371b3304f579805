/*
 * Assigns the view-model factory of an existing SQVehicleSizePickerFragment, taking it from a
 * provider stored when the injector is built.
 */
package com.gardarel.search.questionnaire;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SQVehicleSizePickerFragment_MembersInjector implements MembersInjector<SQVehicleSizePickerFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SQVehicleSizePickerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SQVehicleSizePickerFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SQVehicleSizePickerFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SQVehicleSizePickerFragment instance) {
    // A provider that returns null leaves the field null, since injectFactory assigns without any
    // check.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package.
   */
  public static void injectFactory(SQVehicleSizePickerFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
