/*
 * Wires the application's object graph. DaggerAppComponent keeps one javax.inject.Provider per
 * binding, and initialize2 fills those fields by composing module factory methods with class
 * factories. Long-lived objects are wrapped in DoubleCheck so every consumer shares one instance
 * per component: the store, config, OkHttp cache, client, services and most repositories.
 * Presenters and some helpers are plain factories, and a new object is built on each get(). Data
 * enters through the store, context and AppConfig, then passes through the networking chain
 * (cache, environment, OkHttp client, Retrofit provider) into per-feature services, repositories
 * and finally presenters.
 */
package com.gardarel.android.dagger;
import android.content.Context;
import com.gardarel.Environment;
import com.gardarel.android.host.dashboard.HostDashboardPresenter;
import com.gardarel.android.host.dashboard.HostDashboardPresenter_Factory;
import com.gardarel.android.ui.MainPresenter;
import com.gardarel.android.ui.MainPresenter_Factory;
import com.gardarel.android.ui.debug.DebugScreenPresenter;
import com.gardarel.android.ui.debug.DebugScreenPresenter_Factory;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.calculator.EstimationCalculatorPresenter;
import com.gardarel.authentication.calculator.EstimationCalculatorPresenter_Factory;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.AdIdProvider_Factory;
import com.gardarel.authentication.session.BrazeHelper;
import com.gardarel.authentication.session.BrazeHelper_Factory;
import com.gardarel.authentication.session.FacebookLoginManagerProvider_Factory;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider_Factory;
import com.gardarel.authentication.session.SessionManager_Factory;
import com.gardarel.chat.ListingMessageHelper;
import com.gardarel.chat.ListingMessageHelper_Factory;
import com.gardarel.chat.PhotoMessageHelper_Factory;
import com.gardarel.chat.ScarletModule;
import com.gardarel.chat.tab.InboxTabPresenter;
import com.gardarel.chat.tab.InboxTabPresenter_Factory;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter_Factory;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter_Factory;
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter;
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter_Factory;
import com.gardarel.checkout.rentalpayments.COPaymentPresenter;
import com.gardarel.checkout.rentalpayments.COPaymentPresenter_Factory;
import com.gardarel.checkout.rentalstorage.RentalStoragePresenter_Factory;
import com.gardarel.earnings.connectbank.ConnectBankPresenter;
import com.gardarel.earnings.connectbank.ConnectBankPresenter_Factory;
import com.gardarel.earnings.history.PayoutHistoryPresenter;
import com.gardarel.earnings.history.PayoutHistoryPresenter_Factory;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter_Factory;
import com.gardarel.earnings.tab.EarningsTabPresenter;
import com.gardarel.earnings.tab.EarningsTabPresenter_Factory;
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter;
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter_Factory;
import com.gardarel.listings.questionnaire.bio.LQPBioPresenter;
import com.gardarel.listings.questionnaire.bio.LQPBioPresenter_Factory;
import com.gardarel.listings.questionnaire.complete.LQCompletePresenter;
import com.gardarel.listings.questionnaire.complete.LQCompletePresenter_Factory;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationPresenter;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationPresenter_Factory;
import com.gardarel.listings.questionnaire.intro.LQIntroPresenter;
import com.gardarel.listings.questionnaire.intro.LQIntroPresenter_Factory;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioPresenter;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioPresenter_Factory;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter_Factory;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoPresenter;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoPresenter_Factory;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInPresenter;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInPresenter_Factory;
import com.gardarel.listings.questionnaire.referral.LQReferralPresenter;
import com.gardarel.listings.questionnaire.referral.LQReferralPresenter_Factory;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepPresenter;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepPresenter_Factory;
import com.gardarel.listings.questionnaire.verification.LQPVerificationPresenter;
import com.gardarel.listings.questionnaire.verification.LQPVerificationPresenter_Factory;
import com.gardarel.listings.questionnaire.vouches.LQVouchesPresenter;
import com.gardarel.listings.questionnaire.vouches.LQVouchesPresenter_Factory;
import com.gardarel.listings.tab.ListingsTabPresenter;
import com.gardarel.listings.tab.ListingsTabPresenter_Factory;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.logger.ServerLogcat_Factory;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.profile.edit.NotificationSettingsPresenter;
import com.gardarel.profile.edit.NotificationSettingsPresenter_Factory;
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter;
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter_Factory;
import com.gardarel.profile.edit.flow.steps.govtid.GovtIDUploadPresenter;
import com.gardarel.profile.edit.flow.steps.govtid.GovtIDUploadPresenter_Factory;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordPresenter;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordPresenter_Factory;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter_Factory;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter_Factory;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter_Factory;
import com.gardarel.profile.edit.publicinfo.EditPublicProfilePresenter;
import com.gardarel.profile.edit.publicinfo.EditPublicProfilePresenter_Factory;
import com.gardarel.profile.tab.ProfileTabPresenter;
import com.gardarel.profile.tab.ProfileTabPresenter_Factory;
import com.gardarel.referral.ReferralDaggerModule_HowItWorksActivity;
import com.gardarel.referral.ReferralDaggerModule_ReferralActivity;
import com.gardarel.referral.ReferralDaggerModule_TrackInvitesActivity;
import com.gardarel.rentals.RentalsDaggerModule_PriceDetailsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ProtectionPlanManagementDialogFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelReasonFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalEditPaymentFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalInventoryFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalNextStepsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ElreTiaFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalTabFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailsActivity;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.auth.AuthService;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.chat.ChatRepository_Factory;
import com.gardarel.repositories.network.chat.ChatService;
import com.gardarel.repositories.network.device.DeviceRepository;
import com.gardarel.repositories.network.device.DeviceService;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.earnings.EarningsService;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.listing.ListingService;
import com.gardarel.search.SearchDaggerModule_SearchActivity;
import com.gardarel.search.SearchDaggerModule_SearchResultsFragment;
import com.gardarel.search.SearchDaggerModule_SearchTabFragment;
import com.gardarel.search.SearchDaggerModule_SizeGuideActivity;
import com.gardarel.search.SearchDaggerModule_SortAndFilterFragment;
import com.gardarel.search.SearchDaggerModule_SqSelfStorageSizeFragment;
import com.gardarel.search.SearchDaggerModule_SqTypeGroupingFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleExposureFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleSizeQuestionnaireFragment;
import com.gardarel.search.SearchDaggerModule_VehicleSizeFilterPickerFragment;
import com.gardarel.utils.DranebexHelper_Factory;
import dagger.internal.DoubleCheck;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Implements AppComponent by holding a provider field per binding; no object behind a field is
 * built until get() is called on it, so assigning the fields only connects the graph. A field must
 * be assigned before any create() call that takes it, because create() captures the field's value
 * at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized Context from NeighborAppModule; it roots the resources, OkHttp cache,
   * CoroutinesCache, logger and several presenter factories, so one Context instance is shared by
   * all of them.
   */
  private Provider<Context> provideContextProvider;

  /**
   * OkHttp cache built by NetworkingModule from the context and handed to the OkHttp client
   * factory; distinct from provideCacheProvider2, which is a CoroutinesCache from
   * NeighborAppModule.
   */
  private Provider<Cache> provideCacheProvider;

  /**
   * AppConfig derived from the store; it is assigned right after the store because the remote
   * config manager, environment, AppCoordination, OkHttp client, logger and many presenters take
   * it.
   */
  private Provider<AppConfig> provideAppBuildConfigProvider;

  /**
   * Environment built from AppConfig and the store; the Retrofit provider, URL helper, listing
   * repository, debug presenter and profile tab presenter all receive this same memoized instance.
   */
  private Provider<Environment> provideEnvironmentProvider;

  /**
   * AppCoordination sits between configuration and networking: it is built from config, store,
   * remote config, environment and the tab coordinator, and the OkHttp client takes it in turn, so
   * it must be assigned before the client.
   */
  private Provider<AppCoordination> provideAppCoordinationProvider;

  private Provider<EarningsService> provideEarningServiceProvider;

  private Provider<ListingService> provideListingsServiceProvider;

  /**
   * CoroutinesCache shared by the earnings, listing, reservation, chat and user repositories and
   * by the session manager, so all of them read and write one cache object.
   */
  private Provider<CoroutinesCache> provideCacheProvider2;

  /**
   * Memoized earnings repository over the earnings service, store and CoroutinesCache; the host
   * dashboard, earnings tab, monthly breakdown, connect bank and payout history presenters all
   * receive the same instance.
   */
  private Provider<EarningsRepository> provideEarningRepositoryProvider;

  /**
   * Memoized listing repository with five inputs, including resources and environment; it is
   * shared by the dashboard, inbox, estimation, listings tab, questionnaire, payout and
   * government-ID presenters.
   */
  private Provider<ListingRepository> provideListingRepoProvider;

  private Provider<ChatService> provideChatServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() is expected to construct a new ChatRepository; all
   * such instances still share the memoized store, chat service and CoroutinesCache.
   */
  private Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Plain factory over the shared URL helper; the host dashboard and inbox presenters each receive
   * the helper through it.
   */
  private Provider<ListingMessageHelper> listingMessageHelperProvider;

  /**
   * Presenter providers like this one are plain factories: each screen that asks for a presenter
   * gets its own instance, while the repositories inside it stay shared.
   */
  private Provider<HostDashboardPresenter> hostDashboardPresenterProvider;

  private Provider<DeviceService> provideDeviceServiceProvider;

  /**
   * Memoized device repository from the device service and the store; the main presenter and the
   * session manager both take it.
   */
  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  /**
   * Memoized logger; DoubleCheck asks its wrapped factory only once, so the ServerLogcat it
   * depends on is built a single time even though serverLogcatProvider itself is not memoized.
   */
  private Provider<NeighborLogger> provideLoggerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<DebugScreenPresenter> debugScreenPresenterProvider;

  private Provider<EstimationCalculatorPresenter> estimationCalculatorPresenterProvider;

  /**
   * Memoized URL helper that depends only on Environment; it feeds the listing message helper and
   * several checkout, earnings, questionnaire and dashboard presenters.
   */
  private Provider<NeighborURLHelper> provideNeighborURLHelperProvider;

  private Provider<InboxTabPresenter> inboxTabPresenterProvider;

  private Provider<CODmvItemTypePresenter> cODmvItemTypePresenterProvider;

  private Provider<CODmvItemInfoPresenter> cODmvItemInfoPresenterProvider;

  private Provider<COProtectionPlansPresenter> cOProtectionPlansPresenterProvider;

  private Provider<COPaymentPresenter> cOPaymentPresenterProvider;

  private Provider<EarningsTabPresenter> earningsTabPresenterProvider;

  private Provider<MonthlyBreakdownPresenter> monthlyBreakdownPresenterProvider;

  private Provider<ConnectBankPresenter> connectBankPresenterProvider;

  private Provider<PayoutHistoryPresenter> payoutHistoryPresenterProvider;

  /**
   * This provider and the two id providers below are plain factories built from the context (the
   * id providers also take the logger); in initialize2 their only consumer is the session manager
   * factory.
   */
  private Provider<BrazeHelper> brazeHelperProvider;

  private Provider<AdIdProvider> adIdProvider;

  private Provider<KochavaIdProvider> kochavaIdProvider;

  private Provider<ListingsTabPresenter> listingsTabPresenterProvider;

  private Provider<LQPreStartPresenter> lQPreStartPresenterProvider;

  private Provider<DeactivatedListPresenter> deactivatedListPresenterProvider;

  private Provider<LQIntroPresenter> lQIntroPresenterProvider;

  private Provider<LQSitePrepPresenter> lQSitePrepPresenterProvider;

  private Provider<LQObvaRioPresenter> lQObvaRioPresenterProvider;

  private Provider<LQPPhotoPresenter> lQPPhotoPresenterProvider;

  private Provider<LQQuickMoveInPresenter> lQQuickMoveInPresenterProvider;

  private Provider<LQPBioPresenter> lQPBioPresenterProvider;

  private Provider<LQPVerificationPresenter> lQPVerificationPresenterProvider;

  private Provider<LQCompletePresenter> lQCompletePresenterProvider;

  private Provider<LQConfirmationPresenter> lQConfirmationPresenterProvider;

  private Provider<LQVouchesPresenter> lQVouchesPresenterProvider;

  private Provider<LQReferralPresenter> lQReferralPresenterProvider;

  private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

  /**
   * Memoized auth repository over the auth service and the store; it backs the profile tab,
   * private profile, password, phone entry and code verification presenters.
   */
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ProfileTabPresenter> profileTabPresenterProvider;

  private Provider<EditPublicProfilePresenter> editPublicProfilePresenterProvider;

  private Provider<EditPrivateProfilePresenter> editPrivateProfilePresenterProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<EditProfileFlowPresenter> editProfileFlowPresenterProvider;

  private Provider<ProfilePhoneEntryPresenter> profilePhoneEntryPresenterProvider;

  private Provider<ProfileCodeVerificationPresenter> profileCodeVerificationPresenterProvider;

  private Provider<GovtIDUploadPresenter> govtIDUploadPresenterProvider;

  /**
   * Unlike the memoized bindings, a subcomponent factory provider returns a newly constructed
   * factory object on each get().
   */
  private Provider<ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent.Factory> howItWorksActivitySubcomponentFactoryProvider;

  private Provider<RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent.Factory> priceDetailsFragmentSubcomponentFactoryProvider;

  private Provider<RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.Factory> editPaymentFragmentSubcomponentFactoryProvider;

  /**
   * Assigns provider fields in dependency order: first the activity and fragment subcomponent
   * factory providers, which take no module input, then the app, networking, service and
   * repository bindings, then presenters. Each create() captures the provider objects currently in
   * the fields. Moving a line above the assignment of a field it reads would therefore hand that
   * factory the field's unassigned value, null.
   */
  private void initialize2(final CustomerIOModule customerIOModuleParam,
      final NeighborAppModule neighborAppModuleParam, final NetworkingModule networkingModuleParam,
      final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam,
      final ScarletModule scarletModuleParam) {
    // Each anonymous provider in this group builds a fresh subcomponent factory bound to
    // appComponent on every get(); nothing is cached between calls.
    this.referralActivitySubcomponentFactoryProvider = new Provider<ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent.Factory>() {
      @Override
      public ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent.Factory get() {
        return new ReferralActivitySubcomponentFactory(appComponent);
      }
    };
    this.trackInvitesActivitySubcomponentFactoryProvider = new Provider<ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent.Factory>() {
      @Override
      public ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent.Factory get() {
        return new TrackInvitesActivitySubcomponentFactory(appComponent);
      }
    };
    // Same pattern for the how-it-works screen; this field is one of the three subcomponent
    // factory providers declared above.
    this.howItWorksActivitySubcomponentFactoryProvider = new Provider<ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent.Factory>() {
      @Override
      public ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent.Factory get() {
        return new HowItWorksActivitySubcomponentFactory(appComponent);
      }
    };
    // The rentals group starts here. Each provider follows the referral pattern, but several
    // module names differ from the subcomponent they bind, so search by the subcomponent name when
    // tracing a screen.
    this.rentalsTabFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent.Factory get() {
        return new RentalsTabFragmentSubcomponentFactory(appComponent);
      }
    };
    // The ReservationDetailsActivity module key maps to RentalDetailsActivitySubcomponent, and the
    // factory class is named after the subcomponent, not the module.
    this.rentalDetailsActivitySubcomponentFactoryProvider = new Provider<RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent.Factory get(
          ) {
        return new RentalDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.rentalDetailFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent.Factory get(
          ) {
        return new RentalDetailFragmentSubcomponentFactory(appComponent);
      }
    };
    // The ProtectionPlanManagementDialogFragment module key binds
    // SelectedProtectionPlanInfoFragmentSubcomponent; the factory class follows the subcomponent's
    // name.
    this.selectedProtectionPlanInfoFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent.Factory get(
          ) {
        return new SelectedProtectionPlanInfoFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rentalInventoryFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent.Factory get(
          ) {
        return new RentalInventoryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.priceDetailsFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent.Factory get(
          ) {
        return new PriceDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rentalNextStepsFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent.Factory get(
          ) {
        return new RentalNextStepsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editPaymentFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.Factory get(
          ) {
        return new EditPaymentFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rentalCancelFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent.Factory get(
          ) {
        return new RentalCancelFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rentalsCancelReasonFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent.Factory get(
          ) {
        return new RentalsCancelReasonFragmentSubcomponentFactory(appComponent);
      }
    };
    // ElreTia binding, built the same way as the other rental fragment factories.
    this.elreTiaFragmentSubcomponentFactoryProvider = new Provider<RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent.Factory>() {
      @Override
      public RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent.Factory get(
          ) {
        return new ElreTiaFragmentSubcomponentFactory(appComponent);
      }
    };
    // The search group starts here, with the same fresh-factory-per-get pattern.
    this.searchTabFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent.Factory get() {
        return new SearchTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.searchActivitySubcomponentFactoryProvider = new Provider<SearchDaggerModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory(appComponent);
      }
    };
    this.searchResultsFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent.Factory get(
          ) {
        return new SearchResultsFragmentSubcomponentFactory(appComponent);
      }
    };
    // The VehicleSizeFilterPickerFragment module key binds
    // SQVehicleSizePickerFragmentSubcomponent; the field and factory use the SQ name.
    this.sQVehicleSizePickerFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent.Factory get(
          ) {
        return new SQVehicleSizePickerFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sQVehicleSizeFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent.Factory get(
          ) {
        return new SQVehicleSizeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sQTypeGroupingFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent.Factory get(
          ) {
        return new SQTypeGroupingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sQVehicleExposureFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent.Factory get(
          ) {
        return new SQVehicleExposureFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sortAndFilterFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent.Factory get(
          ) {
        return new SortAndFilterFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sQSelfStorageSizeFragmentSubcomponentFactoryProvider = new Provider<SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent.Factory get(
          ) {
        return new SQSelfStorageSizeFragmentSubcomponentFactory(appComponent);
      }
    };
    // This field carries a 2 suffix and its factory class an SDM_SGA_ prefix; use these exact
    // names when referencing the size guide binding.
    this.sizeGuideActivitySubcomponentFactoryProvider2 = new Provider<SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory>() {
      @Override
      public SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory get() {
        return new SDM_SGA_SizeGuideActivitySubcomponentFactory(appComponent);
      }
    };
    // The store is the first memoized binding because it needs nothing but the module, while
    // AppConfig, remote config, environment and most repositories take it.
    this.provideStoreProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideStoreFactory.create(neighborAppModuleParam));
    // AppConfig reads the store, so this assignment must stay below the store's.
    this.provideAppBuildConfigProvider =
        DoubleCheck.provider(
            NeighborAppModule_ProvideAppBuildConfigFactory.create(
                neighborAppModuleParam, provideStoreProvider));
    this.provideContextProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideContextFactory.create(neighborAppModuleParam));
    // Resources come from the context; the theme manager, listing repository and many presenters
    // receive this shared instance.
    this.provideResourcesProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideResourcesFactory.create(
            neighborAppModuleParam, provideContextProvider));
    // Needs the context and AppConfig, both assigned above; the remote config manager takes it
    // next.
    this.provideSplitClientProvider =
        DoubleCheck.provider(
            NeighborAppModule_ProvideSplitClientProviderFactory.create(neighborAppModuleParam,
                provideContextProvider, provideAppBuildConfigProvider));
    // Built from the context alone; its only consumer in this method is the remote config manager.
    this.provideRealmConfigProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideRealmConfigProviderFactory.create(
            neighborAppModuleParam, provideContextProvider));
    // The remote config manager has five inputs, all assigned on the lines above; it in turn feeds
    // the theme manager, AppCoordination, the session manager and many presenters.
    this.provideRemoteConfigManagerProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideRemoteConfigManagerFactory.create(
            neighborAppModuleParam, provideContextProvider, provideAppBuildConfigProvider,
            provideSplitClientProvider, provideRealmConfigProvider, provideStoreProvider));
    // The theme manager depends on the remote config manager, so it must come after it.
    this.provideThemeManagerProvider =
        DoubleCheck.provider(
            NeighborAppModule_ProvideThemeManagerFactory.create(neighborAppModuleParam,
                provideResourcesProvider, provideStoreProvider, provideRemoteConfigManagerProvider,
                provideAppBuildConfigProvider));
    // The OkHttp cache needs only the context; it has to exist before the client at the head of
    // the networking chain is created.
    this.provideCacheProvider =
        DoubleCheck.provider(NetworkingModule_ProvideCacheFactory.create(networkingModuleParam,
            provideContextProvider));
    // Environment needs AppConfig and the store, and it precedes AppCoordination, the Retrofit
    // provider and the URL helper that take it.
    this.provideEnvironmentProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvideEnvironmentFactory.create(networkingModuleParam,
                provideAppBuildConfigProvider, provideStoreProvider));
    // The tab coordinator has no provider inputs; it must be assigned before AppCoordination, and
    // the inbox presenter takes it later too.
    this.provideTabCoordinatorProvider = DoubleCheck.provider(NeighborAppModule_ProvideTabCoordinatorFactory.create(neighborAppModuleParam));
    // DranebexHelper_Factory.create() is called inline here and again for the main presenter and
    // the session manager. Each call makes its own factory, and none of them is memoized.
    this.provideAppCoordinationProvider =
        DoubleCheck.provider(
            NeighborAppModule_ProvideAppCoordinationFactory.create(neighborAppModuleParam,
                provideAppBuildConfigProvider, provideStoreProvider, provideRemoteConfigManagerProvider,
                provideEnvironmentProvider, provideTabCoordinatorProvider,
                DranebexHelper_Factory.create()));
    // The OkHttp client takes the cache, context, store, AppCoordination and AppConfig, so it sits
    // downstream of nearly every binding above. Because it is memoized, the first get() on any
    // service builds this chain once and later calls reuse it.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(NetworkingModule_ProvideOkhttpClientFactory.create(
            networkingModuleParam,
            provideCacheProvider,
            provideContextProvider,
            provideStoreProvider,
            provideAppCoordinationProvider,
            provideAppBuildConfigProvider));
    // The Retrofit provider combines the client with the Environment; every ServiceModule binding
    // below is created from this one memoized provider, so all services share one client and
    // configuration.
    this.provideRetrofitProvider =
        DoubleCheck.provider(NetworkingModule_ProvideRetrofitFactory.create(
            networkingModuleParam,
            provideOkhttpClientProvider,
            provideEnvironmentProvider));
    this.provideEarningServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEarningServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // CoroutinesCache from the context and AppConfig; it is assigned before the first repository
    // that takes it.
    this.provideCacheProvider2 =
        DoubleCheck.provider(NeighborAppModule_ProvideCacheFactory.create(neighborAppModuleParam,
            provideContextProvider, provideAppBuildConfigProvider));
    this.provideEarningRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideEarningRepositoryFactory.create(repositoryModuleParam,
                provideEarningServiceProvider, provideStoreProvider, provideCacheProvider2));
    this.provideListingsServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideListingsServiceFactory.create(
            serviceModuleParam, provideRetrofitProvider));
    // The listing repository needs its service, store, environment, resources and CoroutinesCache,
    // all of which are assigned above.
    this.provideListingRepoProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideListingRepoFactory.create(repositoryModuleParam,
                provideListingsServiceProvider,
                provideStoreProvider, provideEnvironmentProvider, provideResourcesProvider, provideCacheProvider2));
    this.provideReservationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideReservationServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // Unlike the other repositories here, the reservation repository takes only its service and
    // the CoroutinesCache, not the store.
    this.provideReservationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideReservationRepositoryFactory.create(repositoryModuleParam,
                provideReservationServiceProvider, provideCacheProvider2));
    this.provideChatServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideChatServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // Reads the store, chat service and CoroutinesCache, which are all assigned earlier in this
    // method.
    this.chatRepositoryProvider =
        ChatRepository_Factory.create(provideStoreProvider, provideChatServiceProvider, provideCacheProvider2);
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // Memoized user repository; the dashboard, main, inbox, earnings, questionnaire, session
    // manager and profile presenters share it.
    this.provideUserRepoProvider =
        DoubleCheck.provider(RepositoryModule_ProvideUserRepoFactory.create(repositoryModuleParam,
            provideUserServiceProvider,
            provideStoreProvider, provideCacheProvider2));
    this.provideNeighborURLHelperProvider = DoubleCheck.provider(NetworkingModule_ProvideNeighborURLHelperFactory.create(networkingModuleParam, provideEnvironmentProvider));
    this.listingMessageHelperProvider = ListingMessageHelper_Factory.create(provideNeighborURLHelperProvider);
    // The host dashboard takes eleven inputs. PhotoMessageHelper_Factory.create() is called inline
    // here and again for the inbox presenter, so the two presenters hold separate factory objects.
    this.hostDashboardPresenterProvider =
        HostDashboardPresenter_Factory.create(
            provideStoreProvider,
            provideResourcesProvider,
            provideEarningRepositoryProvider,
            provideListingRepoProvider,
            provideReservationRepositoryProvider,
            chatRepositoryProvider,
            provideUserRepoProvider,
            provideNeighborURLHelperProvider,
            listingMessageHelperProvider,
            PhotoMessageHelper_Factory.create(),
            provideRemoteConfigManagerProvider);
    this.provideDeviceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDeviceServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // The device repository needs its service and the store; it must come before the main
    // presenter and the session manager.
    this.provideDeviceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam,
                provideDeviceServiceProvider, provideStoreProvider));
    this.provideServerLogcatServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideServerLogcatServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    // A plain factory whose only consumer here is the logger factory below; it ties the logger to
    // the Retrofit-based server logcat service.
    this.serverLogcatProvider =
        ServerLogcat_Factory.create(
            provideServerLogcatServiceProvider,
            provideStoreProvider, provideAppBuildConfigProvider
        );
    this.provideLoggerProvider =
        DoubleCheck.provider(NeighborAppModule_ProvideLoggerFactory.create(neighborAppModuleParam,
            provideContextProvider, provideAppBuildConfigProvider, serverLogcatProvider));
    // The main presenter gets its own inline DranebexHelper factory, separate from those passed to
    // AppCoordination and the session manager.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            provideDeviceRepositoryProvider,
            provideUserRepoProvider,
            provideStoreProvider,
            provideAppBuildConfigProvider,
            provideLoggerProvider,
            DranebexHelper_Factory.create(),
            provideRemoteConfigManagerProvider
        );
    // The debug presenter reads config, remote config, environment and store; all four are
    // memoized, so it sees the same instances the networking chain uses.
    this.debugScreenPresenterProvider =
        DebugScreenPresenter_Factory.create(
            provideAppBuildConfigProvider,
            provideRemoteConfigManagerProvider,
            provideEnvironmentProvider,
            provideStoreProvider
        );
    this.estimationCalculatorPresenterProvider =
        EstimationCalculatorPresenter_Factory.create(provideStoreProvider, provideListingRepoProvider);
    // The inbox presenter has twelve inputs, including both coordination bindings, and gets a new
    // PhotoMessageHelper factory of its own.
    this.inboxTabPresenterProvider =
        InboxTabPresenter_Factory.create(
            provideContextProvider,
            chatRepositoryProvider,
            provideUserRepoProvider,
            provideStoreProvider,
            provideReservationRepositoryProvider,
            provideListingRepoProvider,
            provideAppBuildConfigProvider,
            provideTabCoordinatorProvider,
            provideAppCoordinationProvider,
            PhotoMessageHelper_Factory.create(),
            listingMessageHelperProvider,
            provideLoggerProvider);
    this.cODmvItemTypePresenterProvider =
        CODmvItemTypePresenter_Factory.create(
            provideResourcesProvider, provideReservationRepositoryProvider);
    this.cODmvItemInfoPresenterProvider =
        CODmvItemInfoPresenter_Factory.create(
            provideResourcesProvider,
            provideReservationRepositoryProvider,
            provideRemoteConfigManagerProvider);
    // The protection plans presenter is the only checkout presenter here that also takes the store
    // and the logger.
    this.cOProtectionPlansPresenterProvider =
        COProtectionPlansPresenter_Factory.create(
            provideResourcesProvider,
            provideReservationRepositoryProvider,
            provideNeighborURLHelperProvider,
            provideStoreProvider,
            provideLoggerProvider);
    // Takes remote config before resources; argument order must follow this factory's create
    // signature, not the pattern of its neighbours.
    this.rentalStoragePresenterProvider =
        RentalStoragePresenter_Factory.create(provideRemoteConfigManagerProvider, provideResourcesProvider);
    this.cOPaymentPresenterProvider =
        COPaymentPresenter_Factory.create(provideStoreProvider, provideNeighborURLHelperProvider);
    this.earningsTabPresenterProvider =
        EarningsTabPresenter_Factory.create(
            provideEarningRepositoryProvider,
            provideNeighborURLHelperProvider,
            provideUserRepoProvider,
            provideResourcesProvider,
            provideRemoteConfigManagerProvider);
    this.monthlyBreakdownPresenterProvider =
        MonthlyBreakdownPresenter_Factory.create(
            provideStoreProvider,
            provideResourcesProvider,
            provideEarningRepositoryProvider,
            provideListingRepoProvider,
            provideReservationRepositoryProvider,
            provideUserRepoProvider);
    this.connectBankPresenterProvider =
        ConnectBankPresenter_Factory.create(
            provideResourcesProvider, provideEarningRepositoryProvider, provideUserRepoProvider);
    this.payoutHistoryPresenterProvider =
        PayoutHistoryPresenter_Factory.create(
            provideStoreProvider,
            provideEarningRepositoryProvider,
            provideListingRepoProvider,
            provideReservationRepositoryProvider,
            provideResourcesProvider);
    // These three plain factories are new per get(), so each session manager built below receives
    // its own helper and id provider objects.
    this.brazeHelperProvider = BrazeHelper_Factory.create(provideContextProvider);
    this.adIdProvider = AdIdProvider_Factory.create(provideContextProvider, provideLoggerProvider);
    this.kochavaIdProvider = KochavaIdProvider_Factory.create(provideContextProvider, provideLoggerProvider);
    // The session manager takes twelve inputs and is not memoized. The listings tab and profile
    // tab presenters each end up with their own SessionManager, while the store, repositories and
    // CoroutinesCache inside stay shared.
    this.sessionManagerProvider = SessionManager_Factory.create(
        brazeHelperProvider, adIdProvider, kochavaIdProvider, provideLoggerProvider,
        provideAppBuildConfigProvider, provideUserRepoProvider, provideDeviceRepositoryProvider,
        provideRemoteConfigManagerProvider, provideStoreProvider, provideCacheProvider2,
        FacebookLoginManagerProvider_Factory.create(), DranebexHelper_Factory.create());
    // Listings tab takes sessionManagerProvider, so this line must stay after the session manager
    // assignment.
    this.listingsTabPresenterProvider =
        ListingsTabPresenter_Factory.create(
            provideResourcesProvider,
            provideListingRepoProvider,
            provideReservationRepositoryProvider,
            provideUserRepoProvider,
            sessionManagerProvider,
            provideRemoteConfigManagerProvider,
            provideLoggerProvider
        );
    // The questionnaire presenters run from here to the referral one; most take resources and the
    // logger, and a few add the listing or user repository, the store or the URL helper.
    this.lQPreStartPresenterProvider =
        LQPreStartPresenter_Factory.create(
            provideListingRepoProvider, provideRemoteConfigManagerProvider, provideLoggerProvider);
    this.deactivatedListPresenterProvider =
        DeactivatedListPresenter_Factory.create(
            provideStoreProvider, provideResourcesProvider, provideListingRepoProvider);
    this.lQIntroPresenterProvider =
        LQIntroPresenter_Factory.create(provideResourcesProvider, provideLoggerProvider);
    this.lQSitePrepPresenterProvider =
        LQSitePrepPresenter_Factory.create(provideResourcesProvider, provideLoggerProvider);
    // ObvaRio is the only questionnaire presenter here that takes the URL helper.
    this.lQObvaRioPresenterProvider =
        LQObvaRioPresenter_Factory.create(
            provideResourcesProvider, provideNeighborURLHelperProvider, provideLoggerProvider);
    this.lQPPhotoPresenterProvider =
        LQPPhotoPresenter_Factory.create(
            provideResourcesProvider, provideUserRepoProvider, provideStoreProvider, provideLoggerProvider);
    this.lQQuickMoveInPresenterProvider =
        LQQuickMoveInPresenter_Factory.create(provideResourcesProvider, provideLoggerProvider);
    this.lQPBioPresenterProvider =
        LQPBioPresenter_Factory.create(provideResourcesProvider, provideLoggerProvider);
    this.lQPVerificationPresenterProvider =
        LQPVerificationPresenter_Factory.create(provideResourcesProvider, provideLoggerProvider);
    this.lQCompletePresenterProvider =
        LQCompletePresenter_Factory.create(
            provideResourcesProvider,
            provideListingRepoProvider,
            provideUserRepoProvider,
            provideStoreProvider,
            provideLoggerProvider);
    // Confirmation takes the same inputs as the complete presenter above, except the logger.
    this.lQConfirmationPresenterProvider =
        LQConfirmationPresenter_Factory.create(
            provideResourcesProvider,
            provideListingRepoProvider,
            provideUserRepoProvider,
            provideStoreProvider);
    this.lQVouchesPresenterProvider =
        LQVouchesPresenter_Factory.create(
            provideResourcesProvider, provideStoreProvider, provideLoggerProvider);
    // The referral questionnaire presenter takes the logger and remote config, with no resources.
    this.lQReferralPresenterProvider =
        LQReferralPresenter_Factory.create(provideLoggerProvider, provideRemoteConfigManagerProvider);
    // The notification settings presenter takes the Context directly rather than resources.
    this.notificationSettingsPresenterProvider =
        NotificationSettingsPresenter_Factory.create(
            provideContextProvider, provideStoreProvider, provideUserRepoProvider);
    // The auth service is assigned late, but still before the auth repository and the presenters
    // that need it.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAuthServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAuthRepositoryFactory.create(repositoryModuleParam,
                provideAuthServiceProvider,
                provideStoreProvider));
    // The profile tab has eight inputs; it needs the auth repository and the session manager, both
    // assigned above.
    this.profileTabPresenterProvider =
        ProfileTabPresenter_Factory.create(
            provideUserRepoProvider,
            provideAuthRepositoryProvider,
            provideLoggerProvider,
            provideAppBuildConfigProvider,
            provideEnvironmentProvider,
            sessionManagerProvider,
            provideRemoteConfigManagerProvider,
            provideResourcesProvider);
    this.editPublicProfilePresenterProvider =
        EditPublicProfilePresenter_Factory.create(provideUserRepoProvider);
    this.editPrivateProfilePresenterProvider =
        EditPrivateProfilePresenter_Factory.create(
            provideResourcesProvider, provideUserRepoProvider, provideAuthRepositoryProvider);
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(provideResourcesProvider, provideAuthRepositoryProvider);
    this.editProfileFlowPresenterProvider = EditProfileFlowPresenter_Factory.create(provideUserRepoProvider);
    // Phone entry and code verification take the same three providers in different orders; each
    // call must match its own factory's create signature.
    this.profilePhoneEntryPresenterProvider =
        ProfilePhoneEntryPresenter_Factory.create(
            provideUserRepoProvider, provideAuthRepositoryProvider, provideResourcesProvider);
    this.profileCodeVerificationPresenterProvider =
        ProfileCodeVerificationPresenter_Factory.create(
            provideAuthRepositoryProvider, provideUserRepoProvider, provideResourcesProvider);
    // Government ID upload combines AppConfig, the user and listing repositories, and the logger.
    this.govtIDUploadPresenterProvider =
        GovtIDUploadPresenter_Factory.create(
            provideAppBuildConfigProvider,
            provideUserRepoProvider,
            provideListingRepoProvider,
            provideLoggerProvider
        );
    // The referral service is the last assignment, and no later line in this method reads it, so
    // its position does not constrain the other bindings.
    this.provideReferralServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideReferralServiceFactory.create(serviceModuleParam,
                provideRetrofitProvider));
  }
}
