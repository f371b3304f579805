/*
 * Fills the logger field of an already constructed SignupConfirmationFragment: injectMembers
 * resolves the NeighborLogger provider and hands the value to injectLogger, which writes the field
 * directly.
 */
package com.gardarel.authentication.signupconfirmation;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupConfirmationFragment_MembersInjector implements MembersInjector<SignupConfirmationFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  public SignupConfirmationFragment_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SignupConfirmationFragment> create(
      Provider<NeighborLogger> loggerProvider) {
    return new SignupConfirmationFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(SignupConfirmationFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Because this method assigns the field directly, logger must be visible to classes in this
   * package; a null instance throws a NullPointerException.
   */
  public static void injectLogger(SignupConfirmationFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
