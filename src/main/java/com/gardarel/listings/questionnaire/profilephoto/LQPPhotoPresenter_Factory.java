/*
 * Creates LQPPhotoPresenter objects for Dagger from four dependencies: Android Resources, a user
 * repository, the store and a logger. get() reads each provider once per call and forwards the
 * values to newInstance, which invokes the presenter's constructor, so no instance is shared
 * between get() calls.
 */
package com.gardarel.listings.questionnaire.profilephoto;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQPPhotoPresenter_Factory implements Factory<LQPPhotoPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQPPhotoPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQPPhotoPresenter get() {
    // Providers are read left to right. If the user repository provider throws, the store and
    // logger providers are never read.
    return newInstance(resourcesProvider.get(), userRepositoryProvider.get(), storeProvider.get(), loggerProvider.get());
  }

  public static LQPPhotoPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPPhotoPresenter_Factory(resourcesProvider, userRepositoryProvider, storeProvider, loggerProvider);
  }

  /**
   * Builds the presenter from values already at hand, skipping the providers. The parameter order
   * follows the presenter's constructor.
   */
  public static LQPPhotoPresenter newInstance(Resources resources,
      UserRepository userRepository, Store store, NeighborLogger logger) {
    return new LQPPhotoPresenter(resources, userRepository, store, logger);
  }
}
