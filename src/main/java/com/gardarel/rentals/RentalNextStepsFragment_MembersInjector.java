/*
 * Assigns the app coordination, logger and URL helper dependencies to a RentalNextStepsFragment.
 * The injector holds three providers. injectMembers resolves each one once and hands it to a
 * static setter, which writes the fragment field directly, so those fields cannot be private.
 */
package com.gardarel.rentals;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalNextStepsFragment_MembersInjector implements MembersInjector<RentalNextStepsFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public RentalNextStepsFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> urlHelperProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.loggerProvider = loggerProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  public static MembersInjector<RentalNextStepsFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> urlHelperProvider) {
    return new RentalNextStepsFragment_MembersInjector(appCoordinationProvider, loggerProvider, urlHelperProvider);
  }

  /**
   * Resolution order is coordination, then logger, then URL helper. If a provider throws, the
   * fields set earlier in the call stay assigned and the later ones are not.
   */
  @Override
  public void injectMembers(RentalNextStepsFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  /**
   * Can be called on its own to replace one field without resolving the other providers.
   */
  public static void injectAppCoordination(RentalNextStepsFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectLogger(RentalNextStepsFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectUrlHelper(RentalNextStepsFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
