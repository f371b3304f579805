/*
 * Creates LQVouchesPresenter instances from providers of Resources, a Store and a logger. get()
 * takes one value from each provider and passes them, in that order, to newInstance, which calls
 * the presenter constructor.
 */
package com.gardarel.listings.questionnaire.vouches;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQVouchesPresenter_Factory implements Factory<LQVouchesPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQVouchesPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<Store> storeProvider, Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call asks all three providers again and constructs a new presenter. A caller that wants
   * one presenter to reuse has to keep the returned object.
   */
  @Override
  public LQVouchesPresenter get() {
    return newInstance(resourcesProvider.get(), storeProvider.get(), loggerProvider.get());
  }

  public static LQVouchesPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<Store> storeProvider, Provider<NeighborLogger> loggerProvider) {
    return new LQVouchesPresenter_Factory(resourcesProvider, storeProvider, loggerProvider);
  }

  public static LQVouchesPresenter newInstance(Resources resources, Store store,
      NeighborLogger logger) {
    return new LQVouchesPresenter(resources, store, logger);
  }
}
