/*
 * Wires the app's object graph. initialize3 builds shared providers for repositories, services,
 * helpers and chat socket pieces, then assembles a map from each presenter class to the provider
 * that creates it. That map feeds one shared view-model factory, which SplashActivity receives
 * during injection; NeighborApp gets its config, theme manager and other members the same way.
 * Each provider is held in a field that later steps and the inject methods read, so a field must
 * be assigned before anything that captures it is created. A nested subcomponent injects
 * SizeGuideActivity by reading this component's logger provider.
 */
package com.gardarel.android.dagger;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import com.gardarel.Environment;
import com.gardarel.android.NeighborApp;
import com.gardarel.android.NeighborApp_MembersInjector;
import com.gardarel.android.host.dashboard.HostDashboardPresenter;
import com.gardarel.android.ui.MainPresenter;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.android.ui.SplashActivity_MembersInjector;
import com.gardarel.android.ui.debug.DebugScreenPresenter;
import com.gardarel.authentication.calculator.EstimationCalculatorPresenter;
import com.gardarel.chat.ChatSocketLifecycle;
import com.gardarel.chat.ChatSocketService;
import com.gardarel.chat.ScarletModule;
import com.gardarel.chat.ScarletModule_ProvideChatSocketServiceFactory;
import com.gardarel.chat.ScarletModule_ProvideLifecycleFactory;
import com.gardarel.chat.tab.InboxTabPresenter;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter;
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter;
import com.gardarel.checkout.rentalduration.RentalDurationPresenter;
import com.gardarel.checkout.rentalduration.RentalDurationPresenter_Factory;
import com.gardarel.checkout.rentalneeds.RentalNeedsPresenter;
import com.gardarel.checkout.rentalneeds.RentalNeedsPresenter_Factory;
import com.gardarel.checkout.rentalpayments.COPaymentPresenter;
import com.gardarel.checkout.rentalstorage.RentalStoragePresenter;
import com.gardarel.checkout.startdate.StartDatePresenter;
import com.gardarel.checkout.startdate.StartDatePresenter_Factory;
import com.gardarel.earnings.connectbank.ConnectBankPresenter;
import com.gardarel.earnings.history.PayoutHistoryPresenter;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter;
import com.gardarel.earnings.tab.EarningsTabPresenter;
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter;
import com.gardarel.listings.questionnaire.bio.LQPBioPresenter;
import com.gardarel.listings.questionnaire.complete.LQCompletePresenter;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationPresenter;
import com.gardarel.listings.questionnaire.description.examples.LQDescExamplePresenter;
import com.gardarel.listings.questionnaire.description.examples.LQDescExamplePresenter_Factory;
import com.gardarel.listings.questionnaire.intro.LQIntroPresenter;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioPresenter;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoPresenter;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInPresenter;
import com.gardarel.listings.questionnaire.referral.LQReferralPresenter;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepPresenter;
import com.gardarel.listings.questionnaire.verification.LQPVerificationPresenter;
import com.gardarel.listings.questionnaire.vouches.LQVouchesPresenter;
import com.gardarel.listings.tab.ListingsTabPresenter;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.PersonaHelper;
import com.gardarel.neighborutils.SizeGuideHelper_Factory;
import com.gardarel.profile.edit.NotificationSettingsPresenter;
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter;
import com.gardarel.profile.edit.flow.steps.govtid.GovtIDUploadPresenter;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordPresenter;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter;
import com.gardarel.profile.edit.publicinfo.EditPublicProfilePresenter;
import com.gardarel.profile.tab.ProfileTabPresenter;
import com.gardarel.referral.ReferralPresenter;
import com.gardarel.referral.ReferralPresenter_Factory;
import com.gardarel.referral.trackinvites.TrackInvitesPresenter;
import com.gardarel.referral.trackinvites.TrackInvitesPresenter_Factory;
import com.gardarel.rentals.tab.RentalsTabPresenter;
import com.gardarel.rentals.tab.RentalsTabPresenter_Factory;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.payments.PaymentsService;
import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.referral.ReferralService;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.vendor.customerio.CustomerIOService;
import com.gardarel.repositories.vendor.customerio.CustomerIOTrackingService;
import com.gardarel.search.SearchDaggerModule_SizeGuideActivity;
import com.gardarel.search.SizeGuideActivity;
import com.gardarel.search.SizeGuideActivity_MembersInjector;
import com.gardarel.search.tab.SearchTabPresenter;
import com.gardarel.search.tab.SearchTabPresenter_Factory;
import com.gardarel.utils.abtest.RemoteConfigRepository;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import io.coroutines.cache.core.CoroutinesCache;

import java.util.Map;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every dependency lives here as a Provider field rather than an instance, so nothing is built
 * until some get() call asks for it; the inject methods are where those calls happen.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<CODmvItemInfoPresenter> cODmvItemInfoPresenterProvider;

  private Provider<CODmvItemTypePresenter> cODmvItemTypePresenterProvider;

  private Provider<COPaymentPresenter> cOPaymentPresenterProvider;

  private Provider<COProtectionPlansPresenter> cOProtectionPlansPresenterProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<ConnectBankPresenter> connectBankPresenterProvider;

  private Provider<DeactivatedListPresenter> deactivatedListPresenterProvider;

  private Provider<DebugScreenPresenter> debugScreenPresenterProvider;

  private Provider<EarningsTabPresenter> earningsTabPresenterProvider;

  private Provider<EditPrivateProfilePresenter> editPrivateProfilePresenterProvider;

  private Provider<EditProfileFlowPresenter> editProfileFlowPresenterProvider;

  private Provider<EditPublicProfilePresenter> editPublicProfilePresenterProvider;

  private Provider<EstimationCalculatorPresenter> estimationCalculatorPresenterProvider;

  private Provider<GovtIDUploadPresenter> govtIDUploadPresenterProvider;

  private Provider<HostDashboardPresenter> hostDashboardPresenterProvider;

  private Provider<InboxTabPresenter> inboxTabPresenterProvider;

  private Provider<LQCompletePresenter> lQCompletePresenterProvider;

  private Provider<LQConfirmationPresenter> lQConfirmationPresenterProvider;

  private Provider<LQIntroPresenter> lQIntroPresenterProvider;

  private Provider<LQPBioPresenter> lQPBioPresenterProvider;

  private Provider<LQPPhotoPresenter> lQPPhotoPresenterProvider;

  private Provider<LQPVerificationPresenter> lQPVerificationPresenterProvider;

  private Provider<LQObvaRioPresenter> lQObvaRioPresenterProvider;

  private Provider<LQPreStartPresenter> lQPreStartPresenterProvider;

  private Provider<LQQuickMoveInPresenter> lQQuickMoveInPresenterProvider;

  private Provider<LQReferralPresenter> lQReferralPresenterProvider;

  private Provider<LQSitePrepPresenter> lQSitePrepPresenterProvider;

  private Provider<LQVouchesPresenter> lQVouchesPresenterProvider;

  private Provider<ListingsTabPresenter> listingsTabPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Keys are presenter classes and values are the providers that build them;
   * neighborViewModelFactoryProvider is created from this provider, so it must be assigned before
   * that factory is wrapped.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MonthlyBreakdownPresenter> monthlyBreakdownPresenterProvider;

  /**
   * Wrapped in DoubleCheck, so every screen that asks for it receives the same factory instance,
   * which in turn draws presenters from the class-keyed map.
   */
  private Provider<NeighborViewModelFactory> neighborViewModelFactoryProvider;

  private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

  private Provider<PayoutHistoryPresenter> payoutHistoryPresenterProvider;

  private Provider<ProfileCodeVerificationPresenter> profileCodeVerificationPresenterProvider;

  private Provider<ProfilePhoneEntryPresenter> profilePhoneEntryPresenterProvider;

  private Provider<ProfileTabPresenter> profileTabPresenterProvider;

  private Provider<AppConfig> provideAppBuildConfigProvider;

  private Provider<Application> provideApplicationProvider;

  /**
   * Shared cache passed to the referral, review, payments and search repositories below, so it
   * must already be assigned when those repositories are created.
   */
  private Provider<CoroutinesCache> provideCacheProvider2;

  private Provider<ChatSocketService> provideChatSocketServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CustomerIOService> provideCustomerIOServiceProvider;

  private Provider<CustomerIOTrackingService> provideCustomerIOTrackingServiceProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<ChatSocketLifecycle> provideLifecycleProvider;

  private Provider<ListingRepository> provideListingRepoProvider;

  private Provider<NeighborLogger> provideLoggerProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<NeighborURLHelper> provideNeighborURLHelperProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<PaymentsRepository> providePaymentsRepositoryProvider;

  private Provider<PaymentsService> providePaymentsServiceProvider;

  private Provider<PersonaHelper> providePersonaHelperProvider;

  private Provider<PlayStoreReviewHelper> providePlayStoreReviewHelperProvider;

  private Provider<ReferralRepository> provideReferralRepositoryProvider;

  private Provider<ReferralService> provideReferralServiceProvider;

  private Provider<RemoteConfigRepository> provideRemoteConfigManagerProvider;

  private Provider<ReservationRepository> provideReservationRepositoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ReviewRepository> provideReviewRepositoryProvider;

  /**
   * Assigns providers in dependency order: each create call stores the provider references it
   * receives at that moment, so a field read here must already hold its provider or the dependent
   * keeps a null. For example, provideReviewServiceProvider is assigned one line before
   * provideReviewRepositoryProvider, which takes it as an argument.
   */
  private void initialize3(final CustomerIOModule customerIOModuleParam,
      final NeighborAppModule neighborAppModuleParam, final NetworkingModule networkingModuleParam,
      final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam,
      final ScarletModule scarletModuleParam) {
    // Assigned first because referralPresenterProvider and trackInvitesPresenterProvider on the
    // next two lines both take it; DoubleCheck makes every get() after the first return the same
    // repository.
    this.provideReferralRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReferralRepositoryFactory.create(repositoryModuleParam, provideReferralServiceProvider, provideStoreProvider, provideCacheProvider2));
    // Not wrapped in DoubleCheck, so each get() builds a new ReferralPresenter, while the
    // repositories and helpers it receives are the shared instances.
    this.referralPresenterProvider = ReferralPresenter_Factory.create(provideStoreProvider, provideResourcesProvider, provideUserRepoProvider, provideReferralRepositoryProvider, sessionManagerProvider, provideNeighborURLHelperProvider, provideLoggerProvider, provideRemoteConfigManagerProvider);
    this.trackInvitesPresenterProvider = TrackInvitesPresenter_Factory.create(provideStoreProvider, provideResourcesProvider, provideUserRepoProvider, provideReferralRepositoryProvider);
    // Set before the map below, which stores this field's current value under RentalsTabPresenter.
    this.rentalsTabPresenterProvider = RentalsTabPresenter_Factory.create(provideResourcesProvider, provideReservationRepositoryProvider, provideListingRepoProvider, provideStoreProvider, provideTabCoordinatorProvider, provideRemoteConfigManagerProvider);
    // The capacity of 45 matches the 45 put calls. Each put stores the value a field holds right
    // now, so every presenter provider used here must already be assigned. The raw Provider casts
    // are needed because Java generics treat Provider<ReferralPresenter> as unrelated to
    // Provider<ViewModel>; the cast depends on every listed presenter being a ViewModel. Entries
    // made with a no-argument create(), such as StartDatePresenter_Factory, need no injected
    // dependencies.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(45)
        .put(HostDashboardPresenter.class, (Provider) hostDashboardPresenterProvider)
        .put(MainPresenter.class, (Provider) mainPresenterProvider)
        .put(DebugScreenPresenter.class, (Provider) debugScreenPresenterProvider)
        .put(EstimationCalculatorPresenter.class, (Provider) estimationCalculatorPresenterProvider)
        .put(InboxTabPresenter.class, (Provider) inboxTabPresenterProvider)
        .put(StartDatePresenter.class, (Provider) StartDatePresenter_Factory.create())
        .put(RentalDurationPresenter.class, (Provider) RentalDurationPresenter_Factory.create())
        .put(CODmvItemTypePresenter.class, (Provider) cODmvItemTypePresenterProvider)
        .put(CODmvItemInfoPresenter.class, (Provider) cODmvItemInfoPresenterProvider)
        .put(COProtectionPlansPresenter.class, (Provider) cOProtectionPlansPresenterProvider)
        .put(RentalStoragePresenter.class, (Provider) rentalStoragePresenterProvider)
        .put(RentalNeedsPresenter.class, (Provider) RentalNeedsPresenter_Factory.create())
        .put(COPaymentPresenter.class, (Provider) cOPaymentPresenterProvider)
        .put(EarningsTabPresenter.class, (Provider) earningsTabPresenterProvider)
        .put(MonthlyBreakdownPresenter.class, (Provider) monthlyBreakdownPresenterProvider)
        .put(ConnectBankPresenter.class, (Provider) connectBankPresenterProvider)
        .put(PayoutHistoryPresenter.class, (Provider) payoutHistoryPresenterProvider)
        .put(ListingsTabPresenter.class, (Provider) listingsTabPresenterProvider)
        .put(LQPreStartPresenter.class, (Provider) lQPreStartPresenterProvider)
        .put(DeactivatedListPresenter.class, (Provider) deactivatedListPresenterProvider)
        .put(LQIntroPresenter.class, (Provider) lQIntroPresenterProvider)
        .put(LQDescExamplePresenter.class, (Provider) LQDescExamplePresenter_Factory.create())
        .put(LQSitePrepPresenter.class, (Provider) lQSitePrepPresenterProvider)
        .put(LQObvaRioPresenter.class, (Provider) lQObvaRioPresenterProvider)
        .put(LQPPhotoPresenter.class, (Provider) lQPPhotoPresenterProvider)
        .put(LQQuickMoveInPresenter.class, (Provider) lQQuickMoveInPresenterProvider)
        .put(LQPBioPresenter.class, (Provider) lQPBioPresenterProvider)
        .put(LQPVerificationPresenter.class, (Provider) lQPVerificationPresenterProvider)
        .put(LQCompletePresenter.class, (Provider) lQCompletePresenterProvider)
        .put(LQConfirmationPresenter.class, (Provider) lQConfirmationPresenterProvider)
        .put(LQVouchesPresenter.class, (Provider) lQVouchesPresenterProvider)
        .put(LQReferralPresenter.class, (Provider) lQReferralPresenterProvider)
        .put(NotificationSettingsPresenter.class, (Provider) notificationSettingsPresenterProvider)
        .put(ProfileTabPresenter.class, (Provider) profileTabPresenterProvider)
        .put(EditPublicProfilePresenter.class, (Provider) editPublicProfilePresenterProvider)
        .put(EditPrivateProfilePresenter.class, (Provider) editPrivateProfilePresenterProvider)
        .put(ChangePasswordPresenter.class, (Provider) changePasswordPresenterProvider)
        .put(EditProfileFlowPresenter.class, (Provider) editProfileFlowPresenterProvider)
        .put(ProfilePhoneEntryPresenter.class, (Provider) profilePhoneEntryPresenterProvider)
        .put(ProfileCodeVerificationPresenter.class, (Provider) profileCodeVerificationPresenterProvider)
        .put(GovtIDUploadPresenter.class, (Provider) govtIDUploadPresenterProvider)
        .put(ReferralPresenter.class, (Provider) referralPresenterProvider)
        .put(TrackInvitesPresenter.class, (Provider) trackInvitesPresenterProvider)
        .put(RentalsTabPresenter.class, (Provider) rentalsTabPresenterProvider)
        .put(SearchTabPresenter.class, (Provider) SearchTabPresenter_Factory.create()).build();
    // Must follow the map assignment, since the factory captures
    // mapOfClassOfAndProviderOfViewModelProvider when created.
    this.neighborViewModelFactoryProvider = DoubleCheck.provider(NeighborViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Both Customer.io providers read provideEnvironmentProvider and provideOkhttpClientProvider,
    // so those two fields must hold providers by this point.
    this.provideCustomerIOServiceProvider = DoubleCheck.provider(CustomerIOModule_ProvideCustomerIOServiceFactory.create(customerIOModuleParam, provideEnvironmentProvider, provideOkhttpClientProvider));
    this.provideCustomerIOTrackingServiceProvider = DoubleCheck.provider(CustomerIOModule_ProvideCustomerIOTrackingServiceFactory.create(customerIOModuleParam, provideEnvironmentProvider, provideOkhttpClientProvider));
    this.providePlayStoreReviewHelperProvider = DoubleCheck.provider(NeighborAppModule_ProvidePlayStoreReviewHelperFactory.create(neighborAppModuleParam, provideStoreProvider));
    this.providePersonaHelperProvider = DoubleCheck.provider(NeighborAppModule_ProvidePersonaHelperFactory.create(neighborAppModuleParam, provideResourcesProvider, provideStoreProvider, provideAppBuildConfigProvider, provideEnvironmentProvider));
    // Assigned before provideChatSocketServiceProvider, which takes it two lines below.
    this.provideApplicationProvider = DoubleCheck.provider(NeighborAppModule_ProvideApplicationFactory.create(neighborAppModuleParam));
    // The socket lifecycle is its own shared provider so that the chat socket service below is
    // created against a single lifecycle instance.
    this.provideLifecycleProvider = DoubleCheck.provider(ScarletModule_ProvideLifecycleFactory.create(scarletModuleParam));
    // Created after the application and lifecycle providers above because it captures both, along
    // with the store, environment and build config providers.
    this.provideChatSocketServiceProvider = DoubleCheck.provider(ScarletModule_ProvideChatSocketServiceFactory.create(scarletModuleParam, provideStoreProvider, provideEnvironmentProvider, provideApplicationProvider, provideAppBuildConfigProvider, provideLifecycleProvider));
    this.provideMoshiProvider = DoubleCheck.provider(NetworkingModule_ProvideMoshiFactory.create(networkingModuleParam));
    // The review, payments and search services are each built from provideRetrofitProvider, so one
    // Retrofit setup serves all three.
    this.provideReviewServiceProvider = DoubleCheck.provider(ServiceModule_ProvideReviewServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    // Takes the review service assigned just above and the shared provideCacheProvider2.
    this.provideReviewRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReviewRepositoryFactory.create(repositoryModuleParam, provideReviewServiceProvider, provideCacheProvider2));
    this.provideStripeWrapperProvider = DoubleCheck.provider(NeighborAppModule_ProvideStripeWrapperFactory.create(neighborAppModuleParam, provideContextProvider, provideUserServiceProvider));
    // A no-argument factory wrapped in DoubleCheck, so the helper is created once, on first use.
    this.sizeGuideHelperProvider = DoubleCheck.provider(SizeGuideHelper_Factory.create());
    this.providePaymentsServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePaymentsServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    // The cache comes first and the service second here, the reverse of the review repository's
    // argument order; keep that order if the call is edited.
    this.providePaymentsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePaymentsRepositoryFactory.create(repositoryModuleParam, provideCacheProvider2, providePaymentsServiceProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    // Relies on provideSearchServiceProvider from the line above; swapping these two lines would
    // leave the repository holding a null service provider.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModuleParam, provideCacheProvider2, provideSearchServiceProvider));
  }

  /**
   * Delegates to injectNeighborApp, which fills the app's injected members from this component's
   * providers.
   */
  @Override
  public void inject(NeighborApp app) {
    // The returned instance is ignored; injection works by setting members on the passed object.
    injectNeighborApp(app);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Each MembersInjector call sets one member on the instance. The get() calls on the DoubleCheck
   * providers return shared instances.
   */
  private NeighborApp injectNeighborApp(NeighborApp instance) {
    NeighborApp_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // Calling get() here builds the AppConfig on first use if nothing has requested it yet.
    NeighborApp_MembersInjector.injectAppConfig(instance, provideAppBuildConfigProvider.get());
    NeighborApp_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    NeighborApp_MembersInjector.injectBrazeHelper(instance, brazeHelper());
    return instance;
  }

  /**
   * Hands the splash screen the shared view-model factory plus the logger, repositories, store and
   * coordinator it uses.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // This factory is the single instance built from the 45-entry presenter map, so the splash
    // screen can get any registered presenter through it.
    SplashActivity_MembersInjector.injectViewModelFactory(instance, neighborViewModelFactoryProvider.get());
    SplashActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    SplashActivity_MembersInjector.injectUserRepository(instance, provideUserRepoProvider.get());
    SplashActivity_MembersInjector.injectCustomerIORepository(instance, customerIORepository());
    SplashActivity_MembersInjector.injectBrazeHelper(instance, brazeHelper());
    // The store reached through provideStoreProvider is also captured by many providers built in
    // initialize3.
    SplashActivity_MembersInjector.injectStore(instance, provideStoreProvider.get());
    SplashActivity_MembersInjector.injectAppCoordinator(instance, provideAppCoordinationProvider.get());
    return instance;
  }

  /**
   * Injection scope for SizeGuideActivity. It keeps no providers of its own and reads what it
   * needs from the parent component it is built with.
   */
  private static final class SDM_SGA_SizeGuideActivitySubcomponentImpl
      implements SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent {
    private final SDM_SGA_SizeGuideActivitySubcomponentImpl sDM_SGA_SizeGuideActivitySubcomponentImpl = this;

    /**
     * Parent component whose provider fields this subcomponent reads; it is fixed at construction.
     */
    private final DaggerAppComponent appComponent;

    private SDM_SGA_SizeGuideActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SizeGuideActivity sizeGuideActivity) {
      // Only the parent component is stored.
      this.appComponent = appComponent;
    }

    /**
     * Entry point through which SizeGuideActivity receives its members; it forwards to
     * injectSizeGuideActivity.
     */
    @Override
    public void inject(SizeGuideActivity activity) {
      injectSizeGuideActivity(activity);
    }

    /**
     * Sets the activity's one injected member, the logger, and returns the same instance.
     */
    private SizeGuideActivity injectSizeGuideActivity(SizeGuideActivity instance) {
      // Reads the parent's private provider field directly, which a nested class may do, so the
      // activity gets the logger instance that provideLoggerProvider serves to the rest of the
      // app.
      SizeGuideActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }
}
