/*
 * Sets the three dependency fields of a StripeIntroFragment from providers kept since
 * construction. injectMembers fetches the URL helper, the app coordinator and the logger in that
 * order and hands each one to a static setter that assigns the field directly. Unlike the
 * reservation payouts injector, it takes no view-model factory and no store.
 */
package com.gardarel.earnings.stripeintro;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripeIntroFragment_MembersInjector implements MembersInjector<StripeIntroFragment> {
  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public StripeIntroFragment_MembersInjector(Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<StripeIntroFragment> create(
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    return new StripeIntroFragment_MembersInjector(neighborURLHelperProvider, appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(StripeIntroFragment instance) {
    // If one get throws, the fields set before it keep their new values and the later ones are
    // left as they were.
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNeighborURLHelper(StripeIntroFragment instance,
      NeighborURLHelper neighborURLHelper) {
    // Direct assignment with no null check; repeated calls overwrite the field.
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectAppCoordinator(StripeIntroFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(StripeIntroFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
