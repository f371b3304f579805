/*
 * Assigns the logger field of a ProfilePhoneEntryFragment. The stored provider is read once per
 * injectMembers call, and the result is written through the static injectLogger.
 */
package com.gardarel.profile.edit.flow.steps.phone;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePhoneEntryFragment_MembersInjector implements MembersInjector<ProfilePhoneEntryFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  public ProfilePhoneEntryFragment_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ProfilePhoneEntryFragment> create(
      Provider<NeighborLogger> loggerProvider) {
    return new ProfilePhoneEntryFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ProfilePhoneEntryFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * This is a direct assignment with no checks, so a null logger is stored as is and repeated
   * calls replace the earlier value.
   */
  public static void injectLogger(ProfilePhoneEntryFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
