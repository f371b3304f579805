/*
 * Produces ProfilePhoneEntryPresenter objects from UserRepository, AuthRepository and Resources
 * providers. Construction only records the providers. get asks each provider for a value and
 * forwards the values to newInstance, which builds a new presenter every time.
 */
package com.gardarel.profile.edit.flow.steps.phone;

import android.content.res.Resources;

import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePhoneEntryPresenter_Factory implements Factory<ProfilePhoneEntryPresenter> {
  /**
   * Field order follows this presenter's constructor, which takes the user repository first. The
   * code verification presenter takes the auth repository first.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public ProfilePhoneEntryPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Resources> resourcesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfilePhoneEntryPresenter get() {
    // Arguments are evaluated left to right, so a provider that throws stops get before the
    // presenter is constructed, and the providers after it are never consulted.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ProfilePhoneEntryPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new ProfilePhoneEntryPresenter_Factory(userRepositoryProvider, authRepositoryProvider, resourcesProvider);
  }

  public static ProfilePhoneEntryPresenter newInstance(UserRepository userRepository,
      AuthRepository authRepository, Resources resources) {
    return new ProfilePhoneEntryPresenter(userRepository, authRepository, resources);
  }
}
