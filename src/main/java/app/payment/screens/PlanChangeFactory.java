/*
 * Holds one provider per PlanChangeViewModel dependency, and on each get call combines their
 * results with the caller's data bundle into a new view model. PlanChangeModule delegates to it.
 */
package app.payment.screens;

import android.content.res.Resources;

import app.analytics.Logger;
import app.review.UserPreferences;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import protection.PPManagementDataBundle;

import javax.inject.Provider;

/**
 * Builds a PlanChangeViewModel for a data bundle, reading each graph dependency from its provider
 * at creation time.
 */
public final class PlanChangeFactory {
  /**
   * Providers are stored instead of instances, so no dependency is resolved until get runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<UserPreferences> storeProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The constructor only stores the providers and calls none of them.
   */
  public PlanChangeFactory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<UserPreferences> storeProvider, Provider<Logger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new view model. Arguments follow PlanChangeViewModel's constructor order,
   * with the caller's data bundle passed last.
   */
  public PlanChangeViewModel get(PPManagementDataBundle dataBundle) {
    return new PlanChangeViewModel(resourcesProvider.get(), reservationRepositoryProvider.get(),
        paymentsRepositoryProvider.get(), storeProvider.get(), loggerProvider.get(), dataBundle);
  }
}
