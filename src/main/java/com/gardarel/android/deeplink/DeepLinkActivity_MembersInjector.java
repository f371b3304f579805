/*
 * Sets seven dependency fields on a DeepLinkActivity from Dagger Providers held by this injector.
 * The providers are stored at construction and only asked for values when injectMembers runs,
 * which calls get on each and passes the result to a static per-field method. Those static methods
 * assign the activity's fields directly, so the fields must be reachable from this package and
 * cannot be private; each one can also be called alone to set a single field.
 */
package com.gardarel.android.deeplink;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.vendor.customerio.CustomerIORepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerIORepository> customerIORepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  /**
   * Keeps Providers rather than values, so each injectMembers call asks them again; whether that
   * yields a fresh or shared instance depends on how each type is bound.
   */
  public DeepLinkActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerIORepository> customerIORepositoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerIORepositoryProvider = customerIORepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.getOrCreateConversationUseCaseProvider = getOrCreateConversationUseCaseProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  /**
   * Static factory taking the same seven parameters in the same order as the constructor, which it
   * calls unchanged.
   */
  public static MembersInjector<DeepLinkActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerIORepository> customerIORepositoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new DeepLinkActivity_MembersInjector(appConfigProvider, appCoordinatorProvider, sessionManagerProvider, customerIORepositoryProvider, loggerProvider, getOrCreateConversationUseCaseProvider, reservationRepositoryProvider);
  }

  /**
   * Calling this again on the same activity overwrites all seven fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Fields are set one at a time in this order; if a provider's get throws, the fields set
    // before it keep their new values and the later ones are left untouched.
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomerIORepository(instance, customerIORepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCaseProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, so the string must follow
   * DeepLinkActivity's field name if that field is renamed.
   */
  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.appConfig")
  public static void injectAppConfig(DeepLinkActivity instance, AppConfig appConfig) {
    // Plain assignment with no null check; a null from the provider is stored as is.
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.appCoordinator")
  public static void injectAppCoordinator(DeepLinkActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.sessionManager")
  public static void injectSessionManager(DeepLinkActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.customerIORepository")
  public static void injectCustomerIORepository(DeepLinkActivity instance,
      CustomerIORepository customerIORepository) {
    instance.customerIORepository = customerIORepository;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.logger")
  public static void injectLogger(DeepLinkActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.getOrCreateConversationUseCase")
  public static void injectGetOrCreateConversationUseCase(DeepLinkActivity instance,
      GetOrCreateConversationUseCase getOrCreateConversationUseCase) {
    instance.getOrCreateConversationUseCase = getOrCreateConversationUseCase;
  }

  @InjectedFieldSignature("com.gardarel.android.deeplink.DeepLinkActivity.reservationRepository")
  public static void injectReservationRepository(DeepLinkActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }
}
