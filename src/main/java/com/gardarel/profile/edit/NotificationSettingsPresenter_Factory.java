/*
 * Builds NotificationSettingsPresenter instances from a Context, a Store and a UserRepository. The
 * three providers are held and only queried when get is called, so each presenter receives
 * whatever the providers yield at that time.
 */
package com.gardarel.profile.edit;

import android.content.Context;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Store> storeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationSettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    // Each call builds a new presenter and pulls one value from each provider, in the order
    // context, store, repository.
    return newInstance(contextProvider.get(), storeProvider.get(), userRepositoryProvider.get());
  }

  public static NotificationSettingsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<UserRepository> userRepositoryProvider) {
    return new NotificationSettingsPresenter_Factory(contextProvider, storeProvider, userRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready values with no provider lookups. Its argument order
   * must match the presenter's constructor.
   */
  public static NotificationSettingsPresenter newInstance(Context context, Store store,
      UserRepository userRepository) {
    return new NotificationSettingsPresenter(context, store, userRepository);
  }
}
