/*
 * Creates ProfileCodeVerificationPresenter instances from providers of AuthRepository,
 * UserRepository and Resources. The constructor and create only keep the three providers. get
 * resolves them at call time and passes the results through newInstance to the presenter
 * constructor, so each get yields a separate presenter.
 */
package com.gardarel.profile.edit.flow.steps.phone;

import android.content.res.Resources;

import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCodeVerificationPresenter_Factory implements Factory<ProfileCodeVerificationPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public ProfileCodeVerificationPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Resources> resourcesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileCodeVerificationPresenter get() {
    // Providers are read in the order auth, user, resources, which matches the presenter
    // constructor's parameter order.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ProfileCodeVerificationPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new ProfileCodeVerificationPresenter_Factory(authRepositoryProvider, userRepositoryProvider, resourcesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without providers. Its
   * parameter order must track the constructor's.
   */
  public static ProfileCodeVerificationPresenter newInstance(AuthRepository authRepository,
      UserRepository userRepository, Resources resources) {
    return new ProfileCodeVerificationPresenter(authRepository, userRepository, resources);
  }
}
