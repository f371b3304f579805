/*
 * Holds one provider per ProtectionPlanViewModel dependency, and on each get call combines their
 * results with a reservation id into a new view model. ProtectionPlanModule delegates to it.
 */
package app.protection;

import android.content.res.Resources;

import app.analytics.Logger;
import app.links.UrlBuilder;
import app.review.UserPreferences;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import javax.inject.Provider;

/**
 * Builds a ProtectionPlanViewModel for a reservation id, reading each graph dependency from its
 * provider at creation time.
 */
public final class ProtectionPlanFactory {
  /**
   * Providers are stored instead of instances, so nothing is resolved until get runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<UserPreferences> storeProvider;

  private final Provider<Logger> loggerProvider;

  public ProtectionPlanFactory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<UrlBuilder> urlBuilderProvider, Provider<UserPreferences> storeProvider,
      Provider<Logger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new view model. Arguments follow the constructor's order, with the caller's
   * reservation id passed last.
   */
  public ProtectionPlanViewModel get(int reservationId) {
    return new ProtectionPlanViewModel(resourcesProvider.get(), reservationRepositoryProvider.get(),
        urlBuilderProvider.get(), storeProvider.get(), loggerProvider.get(), reservationId);
  }
}
