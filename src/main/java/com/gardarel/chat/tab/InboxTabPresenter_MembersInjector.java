/*
 * Assigns a NeighborLogger to the logger field of an existing InboxTabPresenter. injectMembers
 * takes one value from the held provider on each call. The static injectLogger does the same
 * assignment and is what the presenter's factory calls right after construction.
 */
package com.gardarel.chat.tab;

import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxTabPresenter_MembersInjector implements MembersInjector<InboxTabPresenter> {
  private final Provider<NeighborLogger> loggerProvider;

  public InboxTabPresenter_MembersInjector(Provider<NeighborLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<InboxTabPresenter> create(
      Provider<NeighborLogger> loggerProvider) {
    return new InboxTabPresenter_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(InboxTabPresenter instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(InboxTabPresenter instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
