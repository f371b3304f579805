/*
 * Fills four dependencies into an LQSizeFragment: the app coordinator, a view-model factory, a
 * NeighborURLHelper and a NeighborLogger. create wraps one Provider per dependency, and
 * injectMembers asks each provider once per call and passes the result to the matching static
 * setter, which assigns the fragment's field. Each setter stands alone, so one field can be set
 * from an existing value without touching the providers or the other three fields.
 */
package com.gardarel.listings.questionnaire.size;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQSizeFragment_MembersInjector implements MembersInjector<LQSizeFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQSizeFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQSizeFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    return new LQSizeFragment_MembersInjector(appCoordinatorProvider, factoryProvider, urlHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQSizeFragment instance) {
    // Fields are written in constructor order; an exception from any provider stops the sequence,
    // leaving later fields such as urlHelper and logger unassigned.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQSizeFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQSizeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Assigns the same field that injectMembers sets third, but from a helper the caller supplies.
   */
  public static void injectUrlHelper(LQSizeFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectLogger(LQSizeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
