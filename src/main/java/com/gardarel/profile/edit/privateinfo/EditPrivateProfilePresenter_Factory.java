/*
 * Builds EditPrivateProfilePresenter instances from providers of Resources, UserRepository and
 * AuthRepository. create and the constructor just hold the providers. get resolves all three at
 * call time and passes them to newInstance, which calls the presenter constructor and gives a
 * distinct presenter per call.
 */
package com.gardarel.profile.edit.privateinfo;

import android.content.res.Resources;

import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPrivateProfilePresenter_Factory implements Factory<EditPrivateProfilePresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public EditPrivateProfilePresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public EditPrivateProfilePresenter get() {
    // Arguments are read left to right, resources first, matching the constructor. Swapping the
    // two repository arguments would fail to compile because their types differ.
    return newInstance(resourcesProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static EditPrivateProfilePresenter_Factory create(
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new EditPrivateProfilePresenter_Factory(resourcesProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Usable without Dagger when all three dependencies are already at hand.
   */
  public static EditPrivateProfilePresenter newInstance(Resources resources,
      UserRepository userRepository, AuthRepository authRepository) {
    return new EditPrivateProfilePresenter(resources, userRepository, authRepository);
  }
}
