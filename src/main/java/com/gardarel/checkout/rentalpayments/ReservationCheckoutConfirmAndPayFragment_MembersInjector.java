/*
 * Fills five fields of a ReservationCheckoutConfirmAndPayFragment from Dagger providers: app
 * coordination, view-model factory, Stripe wrapper, URL helper and logger. create wraps the
 * providers in an injector. injectMembers calls get() on each provider and passes the result to a
 * public static setter that assigns the field, so the same setters also let code set one
 * dependency alone. Values are fetched anew on every injectMembers call, so whether two injections
 * share an object depends on each provider's binding.
 */
package com.gardarel.checkout.rentalpayments;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.stripe.StripeWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCheckoutConfirmAndPayFragment_MembersInjector implements MembersInjector<ReservationCheckoutConfirmAndPayFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Provider for the object stored in the fragment's stripeWrapper field. It is read once per
   * injectMembers call.
   */
  private final Provider<StripeWrapper> stripeWrapperProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReservationCheckoutConfirmAndPayFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StripeWrapper> stripeWrapperProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.stripeWrapperProvider = stripeWrapperProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReservationCheckoutConfirmAndPayFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StripeWrapper> stripeWrapperProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new ReservationCheckoutConfirmAndPayFragment_MembersInjector(appCoordinationProvider, factoryProvider, stripeWrapperProvider, neighborURLHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReservationCheckoutConfirmAndPayFragment instance) {
    // Fields are filled in a fixed order, ending with the logger. A provider that throws stops
    // injection there, and the later fields are not assigned by this call.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStripeWrapper(instance, stripeWrapperProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(ReservationCheckoutConfirmAndPayFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ReservationCheckoutConfirmAndPayFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Stores the given StripeWrapper as is, null included. injectMembers supplies it from
   * stripeWrapperProvider, but other callers can pass their own.
   */
  public static void injectStripeWrapper(ReservationCheckoutConfirmAndPayFragment instance,
      StripeWrapper stripeWrapper) {
    instance.stripeWrapper = stripeWrapper;
  }

  public static void injectNeighborURLHelper(ReservationCheckoutConfirmAndPayFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectLogger(ReservationCheckoutConfirmAndPayFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }
}
