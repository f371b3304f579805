/*
 * Assigns a UserRepository, taken from the stored provider, to the userRepository field of an
 * existing InitialLoadingFragment; it is the only field this injector sets.
 */
package com.gardarel.earnings;

import com.gardarel.repositories.network.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialLoadingFragment_MembersInjector implements MembersInjector<InitialLoadingFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InitialLoadingFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InitialLoadingFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InitialLoadingFragment_MembersInjector(userRepositoryProvider);
  }

  /**
   * The provider is called afresh each time, so the fragment gets whatever instance the binding
   * supplies at that moment, null included, with no check.
   */
  @Override
  public void injectMembers(InitialLoadingFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(InitialLoadingFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
