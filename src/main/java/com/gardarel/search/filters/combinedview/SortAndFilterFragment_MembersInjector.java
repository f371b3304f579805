/*
 * Fills the view-model factory field of an existing SortAndFilterFragment, taking the value from a
 * Provider stored when the injector is built.
 */
package com.gardarel.search.filters.combinedview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortAndFilterFragment_MembersInjector implements MembersInjector<SortAndFilterFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SortAndFilterFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SortAndFilterFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SortAndFilterFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SortAndFilterFragment instance) {
    // get is called on the provider at every injection, so each fragment receives whatever that
    // provider returns at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SortAndFilterFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
