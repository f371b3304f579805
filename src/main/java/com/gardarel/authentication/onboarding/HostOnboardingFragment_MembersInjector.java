/*
 * Supplies the single logger dependency of a HostOnboardingFragment. The constructor or create
 * keeps the provider, and each injectMembers call takes one logger from it and assigns it through
 * injectLogger. The logger field stays unassigned until that happens.
 */
package com.gardarel.authentication.onboarding;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostOnboardingFragment_MembersInjector implements MembersInjector<HostOnboardingFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  public HostOnboardingFragment_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<HostOnboardingFragment> create(
      Provider<NeighborLogger> loggerProvider) {
    return new HostOnboardingFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(HostOnboardingFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(HostOnboardingFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
