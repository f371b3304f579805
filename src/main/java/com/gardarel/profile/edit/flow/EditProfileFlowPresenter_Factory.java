/*
 * Creates EditProfileFlowPresenter instances, each built around a UserRepository taken from a
 * stored provider.
 */
package com.gardarel.profile.edit.flow;

import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileFlowPresenter_Factory implements Factory<EditProfileFlowPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EditProfileFlowPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditProfileFlowPresenter get() {
    // A new presenter is built on every call, and the provider is queried each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static EditProfileFlowPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EditProfileFlowPresenter_Factory(userRepositoryProvider);
  }

  public static EditProfileFlowPresenter newInstance(UserRepository userRepository) {
    return new EditProfileFlowPresenter(userRepository);
  }
}
