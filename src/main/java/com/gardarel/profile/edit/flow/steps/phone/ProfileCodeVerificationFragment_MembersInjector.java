/*
 * Sets the logger field of a ProfileCodeVerificationFragment from a NeighborLogger provider held
 * since construction. injectMembers reads the provider and delegates to the static injectLogger,
 * which other code can call directly when it already has a logger.
 */
package com.gardarel.profile.edit.flow.steps.phone;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCodeVerificationFragment_MembersInjector implements MembersInjector<ProfileCodeVerificationFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  public ProfileCodeVerificationFragment_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ProfileCodeVerificationFragment> create(
      Provider<NeighborLogger> loggerProvider) {
    return new ProfileCodeVerificationFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ProfileCodeVerificationFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(ProfileCodeVerificationFragment instance, NeighborLogger logger) {
    // This is a plain field assignment: a second call overwrites the logger, and a null instance
    // throws NullPointerException.
    instance.logger = logger;
  }
}
