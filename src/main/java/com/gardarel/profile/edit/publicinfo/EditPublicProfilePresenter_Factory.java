/*
 * Builds EditPublicProfilePresenter objects from a UserRepository provider: get() resolves the
 * repository and passes it to newInstance, which calls the presenter's constructor.
 */
package com.gardarel.profile.edit.publicinfo;

import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPublicProfilePresenter_Factory implements Factory<EditPublicProfilePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EditPublicProfilePresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditPublicProfilePresenter get() {
    // Nothing is kept between calls, so every get() resolves the repository again and returns a
    // new presenter.
    return newInstance(userRepositoryProvider.get());
  }

  public static EditPublicProfilePresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EditPublicProfilePresenter_Factory(userRepositoryProvider);
  }

  /**
   * Callers that already hold a UserRepository can use this directly.
   */
  public static EditPublicProfilePresenter newInstance(UserRepository userRepository) {
    return new EditPublicProfilePresenter(userRepository);
  }
}
