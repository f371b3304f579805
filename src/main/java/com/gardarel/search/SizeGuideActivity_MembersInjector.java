/*
 * Sets SizeGuideActivity's logger field. The value comes from a provider captured at construction,
 * and it is fetched each time injectMembers runs.
 */
package com.gardarel.search;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeGuideActivity_MembersInjector
    implements MembersInjector<SizeGuideActivity> {

  private final Provider<NeighborLogger> loggerProvider;

  public SizeGuideActivity_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SizeGuideActivity> create(
      Provider<NeighborLogger> loggerProvider) {
    return new SizeGuideActivity_MembersInjector(loggerProvider);
  }

  /**
   * Asks the provider at injection time, so it returns whatever instance the provider's scope
   * supplies.
   */
  @Override
  public void injectMembers(SizeGuideActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns directly with no null check, so the field must be reachable from this package.
   */
  public static void injectLogger(SizeGuideActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
