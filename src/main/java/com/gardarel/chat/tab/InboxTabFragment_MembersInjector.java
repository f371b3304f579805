/*
 * Sets four dependencies on an InboxTabFragment that already exists by assigning its fields
 * directly. The injector holds one Provider per field. injectMembers takes one value from each
 * provider and passes it to the matching static setter. The static setters can also be called on
 * their own with values obtained elsewhere.
 */
package com.gardarel.chat.tab;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxTabFragment_MembersInjector implements MembersInjector<InboxTabFragment> {
  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public InboxTabFragment_MembersInjector(Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.loggerProvider = loggerProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<InboxTabFragment> create(Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new InboxTabFragment_MembersInjector(loggerProvider, urlHelperProvider, appCoordinatorProvider, factoryProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order logger, URL helper, app coordinator,
   * factory. Whether a call returns a new or a shared object depends on that provider. The
   * fragment's fields cannot be private, because this class assigns them from outside.
   */
  @Override
  public void injectMembers(InboxTabFragment instance) {
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null logger is stored as it is.
   */
  public static void injectLogger(InboxTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectUrlHelper(InboxTabFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectAppCoordinator(InboxTabFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(InboxTabFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
