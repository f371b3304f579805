/*
 * Builds the app's whole object graph by hand in Dagger's style. initialize() assigns one Provider
 * per binding: singletons are wrapped in DoubleCheck, so the first get() builds the object and
 * later calls reuse it, while plain lambdas build a new object on every get(). Two graphs live
 * side by side, one rooted in AppModule (userPreferences, remoteConfigRepository, appCoordinator)
 * and an older one rooted in Store (appBuildConfig, remoteConfigManager, appCoordination), and
 * many objects take parts of both. viewModelFactory is assigned last and wraps a class-keyed map
 * of view-model providers. injectorMap then files every screen's injector factory under its class,
 * dispatchingAndroidInjector hands that map to dagger-android, and NeighborApp receives it through
 * inject.
 */
package di;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import animation.Picker;
import app.analytics.Logger;
import app.analytics.ServerLogger;
import app.auth.AuthApi;
import app.auth.AuthRepository;
import app.di.AccountServiceFactory;
import app.di.ApiClientProvider;
import app.di.AppModule;
import app.di.AppStateProvider;
import app.di.ApplicationContextProvider;
import app.di.AuthActivityFactoryProvider;
import app.di.AuthServiceStoreProvider;
import app.di.AuthSessionFactory;
import app.di.CacheProvider;
import app.di.ClientLogApiFactory;
import app.di.ContextHolderProvider;
import app.di.ContextStoreProvider;
import app.di.DeviceServiceProvider;
import app.di.DeviceServiceStoreProvider;
import app.di.EmptyModule;
import app.di.EmptyNetworkingModule;
import app.di.EmptyRepositoryModule;
import app.di.EmptyServiceModule;
import app.di.EnvironmentProvider;
import app.di.EarningsTabFragmentInjectorFactory;
import app.di.LQPreStartActivityInjectorFactory;
import app.di.EnvironmentStoreProvider;
import app.di.HostDashboardFragmentInjectorFactory;
import app.di.HttpCacheFactory;
import app.di.InboxTabFragmentInjectorFactory;
import app.di.InitialRoleSelectionFragmentInjectorFactoryProvider;
import app.di.EducationVideoFactoryProvider;
import app.di.GarreVikFactoryProvider;
import app.di.DeactivatedListActivityInjectorFactory;
import app.di.EditListingActivityInjectorFactory;
import app.di.ListingsTabFragmentInjectorFactory;
import app.di.MainActivityInjectorFactory;
import app.di.PreferencesProvider;
import app.di.RemoteConfigFactory;
import app.di.ResourcesConfigFactory;
import app.di.ResourcesFactory;
import app.di.RetrofitBuilderProvider;
import app.di.RetrofitFactory;
import app.di.RentalsTabFactoryProvider;
import app.di.ReviewSubcomponentProvider;
import app.di.SearchTabFragmentInjectorFactory;
import app.di.ServerLogcatProvider;
import app.di.SharedModuleProvider;
import app.di.SplitClientFactory;
import app.di.UserRepositoryFactory;
import app.di.UserServiceFactory;
import app.di.ViewModelFactoryProvider;
import environment.AppEnvironment;
import app.earnings.EarningsApi;
import app.fcm.DeviceApi;
import app.fcm.DeviceTokenManager;
import app.links.UrlBuilder;
import app.listing.repository.ListingImpressionsApi;
import app.logging.ClientLogApi;
import app.models.ListingFormState;
import app.navigation4.Navigator;
import app.navigation4.TabSelector;
import app.navigation4.SessionManager;
import app.remoteconfig.ContextHolder;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.SplitClientProvider;
import app.review.UserPreferences;
import app.session.AdvertisingIdFetcher;
import app.session.AppContextHolder;
import app.user.UserApi;
import com.gardarel.Environment;
import com.gardarel.android.NeighborApp;
import com.gardarel.android.R;
import com.gardarel.android.dagger.NetworkingModule;
import com.gardarel.android.host.dashboard.HostDashboardFragment;
import com.gardarel.android.host.dashboard.HostDashboardPresenter;
import com.gardarel.android.helper.NeighborAppBuildConfig;
import com.gardarel.android.ui.MainActivity;
import com.gardarel.android.ui.MainPresenter;
import com.gardarel.profile.garrevik.videolist.HostEductionActivity;
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity;
import com.gardarel.android.AppCoordinator;
import com.gardarel.appcoordination.AppCoordination;
import animation.SerializeNullFactory;
import app.reservation.repository.ReservationApi;
import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.rentals.tab.RentalsTabFragment;
import com.gardarel.rentals.tab.RentalsTabViewModel;
import com.gardarel.repositories.network.listing.ListingApi;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.squareup.moshi.Moshi;
import reviews.ReviewApi;
import com.gardarel.chat.ListingMessageHelper;
import com.gardarel.chat.PhotoMessageHelper;
import app.chat.ConversationApi;
import app.listing.repository.ListingImpressionsApi;
import com.gardarel.chat.tab.InboxTabFragment;
import com.gardarel.chat.tab.InboxTabPresenter;
import com.gardarel.chat.tab.InboxTabPresenter_Factory;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.logger.NeighborLoggerImpl;
import com.gardarel.logger.ServerLogcat;
import com.gardarel.logger.providers.FirebaseLoggerProvider;
import com.gardarel.logger.providers.LoggerProvider;
import com.gardarel.logger.providers.RudderstackLoggerProvider;
import com.gardarel.logger.validation.EventPropertyValidator;
import com.gardarel.logger.validation.EventValidator;
import com.gardarel.logger.validation.NounValidator;
import com.gardarel.logger.validation.UserPropertyValidator;
import com.gardarel.logger.validation.VerbValidator;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.utils.abtest.RealmConfigProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.device.DeviceRepository;
import com.gardarel.repositories.network.device.DeviceService;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.logging.ServerLogcatService;
import com.gardarel.utils.DranebexHelper_Factory;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.authentication.AuthActivity;
import com.gardarel.authentication.usertype.InitialRoleSelectionFragment;
import com.gardarel.earnings.tab.EarningsTabFragment;
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter_Factory;
import com.gardarel.earnings.tab.EarningsTabPresenter;
import com.gardarel.earnings.tab.EarningsTabPresenter_Factory;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.search.tab.SearchTabFragment;
import app.di.SearchActivityInjectorFactory;
import app.listing.repository.ListingImpressionsApi;
import com.gardarel.repositories.network.listing.ListingApi;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.search.SearchRepository;
import com.gardarel.repositories.network.search.SearchService;
import com.gardarel.search.SearchActivity;
import com.gardarel.search.tab.SearchTabPresenter;
import com.gardarel.search.tab.SearchTabPresenter_Factory;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter;
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter_Factory;
import com.gardarel.listings.edit.EditListingActivity;
import com.gardarel.listings.tab.ListingsTabFragment;
import com.gardarel.listings.tab.ListingsTabPresenter;
import com.gardarel.listings.tab.ListingsTabPresenter_Factory;
import com.google.common.collect.ImmutableMap;
import com.gardarel.android.helper.ThemeManagerImpl;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.profile.tab.ProfileTabPresenter;
import com.gardarel.utils.ThemeManager;
import app.di.ProfileTabFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import helpers.ChatHelper;
import io.coroutines.cache.core.CacheManager;
import java.util.Arrays;
import java.util.Map;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// imports: main
import app.analytics2.FirebaseEventLogger;
import com.gardarel.android.ui.home.MainViewModel;
import com.gardarel.repositories.network.bff.BffRepository;
import com.gardarel.utils.CoroutineContextProvider;
import app.analytics.events2.ClientSideEventRepository;
import app.analytics.events2.ClientSideEventsApi;
import app.cards.InboxViewModel;
import app.config.ClientSideEventDispatcher;
import app.di.MainActivityInjectorProvider;
import app.di.PlacesClientProvider;
import app.factory.ReviewPromptRequirements;
import app.performance.tab.MainTabViewModel;
import com.gardarel.android.ui.home.HomeViewModel;
import com.google.android.libraries.places.api.net.PlacesClient;
import earnings.EarningsViewModel;
import listings.ListingsViewModel;
import reservations.ReservationsViewModel;

// imports: start
import app.di.LQReferralFactoryProvider;
import app.home.di.HomeFactory;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;
import app.di.LQPreviewInjectorProviderProvider;
import com.gardarel.listings.questionnaire.preview.LQPreviewFragment;
import com.gardarel.listings.questionnaire.preview.PreviewViewModel;

// imports: shell
import app.di.DebugActivityInjectorFactoryProvider;
import com.gardarel.android.ui.debug.DebugActivity;
import com.gardarel.android.ui.debug.DebugViewModel;
import app.di.AppFirebaseMessagingServiceInjectorFactoryProvider;
import com.gardarel.android.notification.AppFirebaseMessagingService;
import app.di.DeepLinkFactoryProvider;
import com.gardarel.android.deeplink.DeepLinkActivity;
import com.gardarel.android.ui.notificationpermission.NotificationPermissionRationalActivity;
import com.gardarel.android.ui.notificationpermission.NotificationPermissionRationalViewModel;

// imports: account
import app.di.AuthFollowUpInjectorFactoryProvider;
import app.di.AuthProviderSelectionFactoryProvider;
import app.di.CreateAccountFragmentInjectorFactoryProvider;
import app.di.EmailConfirmationActivityInjectorFactoryProvider;
import app.di.EmailLoginFragmentInjectorFactoryProvider;
import app.di.EstimationCalculatorFragmentSubcomponentFactoryProvider;
import app.di.ForgotPasswordEmailEntryInjectorProviderProvider;
import app.di.HostOnboardingFragmentSubcomponentFactoryProvider;
import app.di.OtpLoginFragmentSubcomponentFactoryProvider;
import app.di.ResendVerificationEmailFragmentInjectorFactoryProvider;
import app.di.ResetPasswordFactoryProvider;
import app.di.SignupConfirmationInjectorFactoryProvider;
import app.listing.di.EstimationCalculatorViewModel;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;
import com.gardarel.authentication.ResendVerificationEmailFragment;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;
import com.gardarel.authentication.createaccount.CreateAccountFragment;
import com.gardarel.authentication.followup.AuthFollowUpFragment;
import com.gardarel.authentication.login.email.EmailLoginFragment;
import com.gardarel.authentication.login.otp.OtpLoginFragment;
import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

// imports: search
import app.di.MembersInjectorFactory;
import com.gardarel.search.SearchResultsFragment;
import com.gardarel.search.SearchResultsFragment_MembersInjector;
import com.gardarel.search.SizeGuideActivity_MembersInjector;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment_MembersInjector;
import app.di.chatviewmodel.StartConversationUseCase;
import app.links.PersonaInquiryLauncher;
import app.links.SizeGuide;
import app.listing4.ListingCardMapper;
import com.gardarel.listings.preview.PublicListingActivity;
import com.gardarel.listings.preview.details.ListingDetailFragment;
import com.gardarel.listings.preview.details.RenterReviewsFragment;
import com.gardarel.profile.publicview.PublicProfileActivity;
import com.gardarel.profile.publicview.PublicProfileFragment;
import com.gardarel.rentals.inquiry.RenterInquiryActivity;
import app.inquiry.ListingDetailViewModel;
import app.booking.SpaceAvailabilityViewModel;
import app.di.chat.StorageQuestionnaireViewModel;
import app.links.VehicleInfoCache;
import app.reservation.delay.CheckoutViewModel;
import dagger.MembersInjector;

// imports: checkout
import app.di.PaymentMethodSelectionInjectorFactoryProvider;
import app.payment2.PaymentSelectionViewModel;
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity;
import app.di.COProtectionPlansFragmentSubcomponentFactory;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import com.gardarel.checkout.protectionplan.ProtectionPlanViewModel;
import app.di.COInventoryFactoryProvider;
import com.gardarel.checkout.inventory.COInventoryFragment;
import com.gardarel.checkout.inventory.VehicleInventoryViewModel;
import app.di.COZenroRenFactoryProvider;
import app.di.CongratsInjectorFactoryProvider;
import com.gardarel.checkout.congrats.CongratsActivity;
import app.di.ReservationCheckoutFlowFactoryProvider;
import app.links.VehicleInfoCache;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.zenroren.COZenroRenFragment;
import com.gardarel.checkout.zenroren.TimeStepViewModel;
import app.di.COPaymentFactoryProvider;
import com.gardarel.checkout.rentalpayments.COPaymentFragment;
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel;

// imports: messaging
import app.chat.helpers.ApiServiceFactory;
import app.chat.helpers.ChatSocketService;
import app.di.ChatDialogFragmentSubcomponentFactoryProvider;
import app.di.ChatMessagesActivityFactoryProvider;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.chat.ChatSocketLifecycle;
import com.gardarel.chat.ScarletModule;
import com.gardarel.chat.dialog.ChatDialogFragment;
import app.di.LordeLinInjectorFactoryProvider;
import app.di.PrivaDorInjectorFactoryProvider;
import app.di.ReservationsListFactoryProvider;
import com.gardarel.chat.lordelin.LordeLinFragment;
import com.gardarel.chat.privador.PrivaDorFragment;
import com.gardarel.chat.reservations.ReservationsListFragment;

// imports: rentals
import app.di.EditVehicleInfoFactoryProvider;
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment;
import app.di.ElreTiaFactoryProvider;
import app.di.PPManagementActivitySubcomponentFactoryProvider;
import app.di.PriceDetailsFactoryProvider;
import app.di.RentalDetailInjectorFactoryProvider;
import app.di.RentalDetailsFactoryProvider;
import app.di.RentalInventoryInjectorProvider;
import app.di.RentalNextStepsFragmentSubcomponentFactoryProvider;
import app.di.RenterOffBoardingFactoryProvider;
import app.di.SelectedProtectionPlanInfoInjectorFactoryProvider;
import com.gardarel.rentals.RentalNextStepsFragment;
import com.gardarel.rentals.offboarding.RenterOffBoardingFragment;
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import com.gardarel.rentals.protection.management.PPManagementActivity;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import com.gardarel.rentals.review.ElreTiaFragment;
import com.gardarel.rentals.payment.history.PaymentHistoryFragment;
import com.gardarel.rentals.payment.history.ReservationPaymentsScreenFragment;
import app.di.PaymentHistoryFragmentSubcomponentFactoryProvider;
import app.di.ReservationPaymentsInjectorProviderProvider;
import app.di.PaymentMethodScreenFactoryProvider;
import app.payment.billing.SourceCreator;
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment;
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import payments.PaymentService;

// imports: listcreate
import app.di.LQPPhotoInjectorFactoryProvider;
import app.di.LQPBioFragmentInjectorFactoryProvider;
import app.listings.factory.QuestionnaireProfilePhotoFactory;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel;
import com.gardarel.listings.questionnaire.bio.LQPBioFragment;
import com.gardarel.listings.questionnaire.bio.BioViewModel;
import app.di.LQPhotoUploadFactoryProvider;
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;
import app.di.LQObvaRioFactoryProvider;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;
import app.ui.panel.PhotoHighlightEducationViewModel;
import app.di.LQPriceInjectorProvider;
import app.di.LQDiscountFactoryProvider;
import app.di.LQSpaceTraceEducationFragmentSubcomponentFactoryProvider;
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment;
import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment;
import com.gardarel.listings.questionnaire.price.LQPriceFragment;
import app.di.LQAccessFragmentInjectorFactoryProvider;
import com.gardarel.listings.questionnaire.access.LQAccessFragment;
import app.di.LQSizeFactoryProvider;
import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import app.di.LQDescriptionInjectorProviderProvider;
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;
import app.di.LQAddressMapFactoryProvider;
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;
import app.di.LQVehicleMapInjectorFactoryProvider;
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;
import app.di.LQAddressFragmentSubcomponentFactoryProvider;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;
import app.di.CynoMexFragmentSubcomponentFactoryProvider;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;
import app.di.LQInitialLoadingFactoryProvider;
import app.di.LQIntroFragmentSubcomponentFactoryProvider;
import app.di.LQTypeFactoryProvider;
import app.di.ListingQuestionnaireFactoryProvider;
import app.di.resources.ConfiguredViewFactory;
import app.di.resources.IntroScreenProvider;
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import com.gardarel.listings.questionnaire.type.LQTypeFragment;

// imports: listmanage
import app.di.LQRestrictionsFactoryProvider;
import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment;
import app.di.PhotoToolActivityInjectorFactoryProvider;
import com.gardarel.listings.phototool.PhotoToolActivity;
import app.di.LQValreBexFragmentSubcomponentFactoryProvider;
import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment;
import app.di.LQQuantityFactoryProvider;
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment;
import app.di.LQWelcomeFactoryProvider;
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;
import app.di.LQNameFragmentFactoryProvider;
import com.gardarel.listings.questionnaire.name.LQNameFragment;
import app.di.EditVariationActivitySubcomponentFactoryProvider;
import com.gardarel.listings.variation.EditVariationActivity;
import app.listings.TabbedViewModel;
import app.di.MelsaLixUpdateActivitySubcomponentFactoryProvider;
import app.di.ValriVanFactoryProvider;
import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity;
import com.gardarel.listings.valrivan.ValriVanActivity;

// imports: hostres
import app.di.ReservationActivityInjectorFactoryProvider;
import app.di.ReservationInitialLoadingProvider;
import app.di.ReservationInfoInjectorFactoryProvider;
import com.gardarel.listings.reservation.ReservationActivity;
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;
import com.gardarel.listings.reservation.details.ReservationDetailFragment;
import app.di.HostCongratsInjectorFactory;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment;
import app.di.HostCancelReservationInjectorProvider;
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;
import com.gardarel.listings.reservation.decline.DeclineFragment;
import com.gardarel.listings.reservation.decline.DeclineFragment_MembersInjector;
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;

// imports: earnings
import app.di.TaxInfoPageFragmentSubcomponentFactoryProvider;
import com.gardarel.earnings.tax.TaxInfoPageFragment;
import app.di.EarningsActivityInjectorProvider;
import app.di.InitialLoadingInjectorFactoryProvider;
import app.di.PayoutAccountFactoryProvider;
import app.di.TransactionsProvider;
import com.gardarel.earnings.transactions.TransactionsActivity;
import com.gardarel.earnings.EarningsActivity;
import com.gardarel.earnings.InitialLoadingFragment;
import com.gardarel.earnings.connectbank.ConnectBankFragment;
import com.gardarel.earnings.connectbank.ConnectBankFragment_MembersInjector;
import com.gardarel.earnings.connectbank.ConnectBankPresenter;
import com.gardarel.earnings.connectbank.ConnectBankPresenter_Factory;
import com.gardarel.earnings.history.PayoutHistoryFragment;
import com.gardarel.earnings.history.PayoutHistoryFragment_MembersInjector;
import com.gardarel.earnings.history.PayoutHistoryPresenter;
import com.gardarel.earnings.history.PayoutHistoryPresenter_Factory;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment_MembersInjector;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter_Factory;
import com.gardarel.earnings.payoutaccount.PayoutAccountFragment;
import com.gardarel.earnings.payoutaccount.PayoutAccountViewModel;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment_MembersInjector;
import com.gardarel.earnings.stripeintro.StripeIntroFragment;
import com.gardarel.earnings.stripeintro.StripeIntroFragment_MembersInjector;

// imports: profile
import app.analytics.AnalyticsTracker;
import com.gardarel.profile.suspension.d15n.D15nSuspensionWarningActivity;
import com.gardarel.profile.suspension.d15n.D15nSuspensionWarningViewModel;
import com.gardarel.profile.suspension.hostquality.HostQualityCommitmentActivity;
import com.gardarel.profile.suspension.hostquality.HostQualityCommitmentViewModel;
import com.gardarel.profile.hostqualityalert.HostQualityAlertViewModel;
import com.gardarel.profile.hostqualityalert.HostQualityAlertsActivity;
import app.di.AllAvailableReviewPromptInjectorFactory;
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity;
import app.di.viewmodel.FeatureTemporalHelper;
import app.di.viewmodel.TopHostViewModel;
import app.account.AccountViewModel;
import app.di.ChangePasswordFragmentSubcomponentFactory;
import app.di.DeleteAccountInjectorProvider;
import app.di.EditPrivateProfileActivitySubcomponentFactory;
import app.di.EditPublicProfileActivitySubcomponentFactory;
import app.di.EditPublicProfileFragmentSubcomponentFactory;
import app.di.NotificationPreferencesActivitySubcomponentFactory;
import app.di.ProfileCodeVerificationInjectorProvider;
import app.di.ProfilePhoneEntryFragmentSubcomponentFactory;
import app.notifications.NotificationPreferencesViewModel;
import app.profile2.EditPublicProfileFragment;
import app.profile2.ProfileEditViewModel;
import com.gardarel.profile.delete.DeleteAccountActivity;
import com.gardarel.profile.delete.DeleteAccountPresenter;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import app.di.ElsaVexInjectorFactory;
import app.di.YourPrivacyChoicesInjectorProvider;
import app.donotshare.DoNotShareApi;
import app.donotshare.DoNotShareChecker;
import com.gardarel.profile.elsavex.ElsaVexActivity;
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity;
import com.gardarel.repositories.network.feedback.FeedbackRepository;
import com.gardarel.repositories.network.feedback.FeedbackService;
import com.gardarel.profile.googlemapsonboarding.GoogleMapsOnboardingActivity;
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet;
import com.gardarel.profile.googlemapsonboarding.GoogleMapsOnboardingViewModel;

// imports: referral
import app.di.ReferralV3EmailPreviewActivitySubcomponentFactoryProvider;
import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity;
import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewViewModel;
import app.di.HowReferralWorksActivitySubcomponentFactoryProvider;
import app.di.ReferralEmailPreviewInjectorFactoryProvider;
import app.di.ReferralFAQActivityInjectorFactoryProvider;
import app.di.ReferralInjectorFactoryProvider;
import app.di.ReferralV3ActivityInjectorFactoryProvider;
import app.di.TrackInvitesInjectorFactoryProvider;
import com.gardarel.referral.ReferralActivity;
import com.gardarel.referral.ReferralViewModel;
import com.gardarel.referral.emailpreview.EmailPreviewViewModel;
import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity;
import com.gardarel.referral.faq.ReferralFAQActivity;
import com.gardarel.referral.faq.ReferralFAQViewModel;
import com.gardarel.referral.howitworks.HowReferralWorksActivity;
import com.gardarel.referral.howitworks.HowReferralWorksViewModel;
import com.gardarel.referral.trackinvites.TrackInvitesActivity;
import com.gardarel.referral.trackinvites.TrackInvitesViewModel;
import com.gardarel.referralv3.ReferralV3Activity;
import com.gardarel.referralv3.home.ReferralV3HomeViewModel;
import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.referral.ReferralService;

// imports: identity
import app.di.LQPVerificationFragmentInjectorFactoryProvider;
import app.di.LQPVerificationOutcomeFragmentInjectorFactoryProvider;
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;
import com.gardarel.listings.questionnaire.verification.VerificationViewModel;
import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment;
import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel;
import app.di.EditProfileFlowActivitySubcomponentFactory;
import app.di.PersonaLauncherProvider;
import app.di.ProfileGovtIDInjectorProvider;
import app.links.PersonaInquiryLauncher;
import app.profile.password.ChangePasswordViewModel;
import app.profile.phone.ProfileCodeVerificationViewModel;
import app.profile.phone.ProfilePhoneEntryViewModel;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdViewModel;

// imports: rest


/**
 * The application component: one provider per binding, scoped ones wrapped in DoubleCheck, and
 * the dagger-android injector map that SplashActivity, AuthActivity, MainActivity and their fragments
 * use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerNeighborAppComponent implements AndroidInjector<NeighborApp> {
  // Handed to every subcomponent and injector factory provider below, so each can read this
  // component's provider fields when it builds a screen's injector. Java runs field initialisers
  // before the constructor body, so this is set before initialize() runs.
  public final DaggerNeighborAppComponent self = this;

  // Most bindings in initialize() are built from this module. The constructor stores it before
  // calling initialize(); in the other order, the provider classes built there would capture null.
  public final AppModule appModule;
  // Created with the component, not passed in. Only the older graph's neighborEnvironment and
  // neighborURLHelper lambdas call it, so its methods run on their first get().
  public final NetworkingModule networkingModule = new NetworkingModule();

  // Each provider of a dagger-android injector factory is reached only through the class it is
  // filed under in injectorMap(). A field here without a matching put there is never used by
  // dispatching injection.
  public Provider<AndroidInjector.Factory<?>> splashActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> authActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> initialRoleSelectionFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> mainActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> hostEductionActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> educationVideoActivityInjectorFactoryProvider;

  // Root of the AppModule graph: resources, preferences, config, logging and networking all read
  // it. It is not scoped, so each get() asks ApplicationContextProvider again.
  public Provider<Context> context;
  public Provider<Resources> resources;
  public Provider<UserPreferences> userPreferences;
  // Whatever its type's name, this is the singleton built by ContextStoreProvider from resources
  // and userPreferences. splitClient, remoteConfigRepository, environment, okHttpClient and cache
  // take it, and NeighborApp receives it directly.
  public Provider<ListingFormState> appConfig;
  public Provider<SplitClientProvider> splitClient;
  public Provider<ContextHolder> realmConfig;
  // The AppModule-side remote config repository. The older graph keeps its own,
  // remoteConfigManager, of a different class with the same simple name. mainPresenter,
  // DebugViewModel and others take values from both.
  public Provider<RemoteConfigRepository> remoteConfigRepository;
  // Built by ResourcesConfigFactory. Both NeighborApp.themeManager and the search page's
  // themeManager field are filled from this value.
  public Provider<Picker> launchConfig;
  public Provider<TabSelector> tabSelector;
  public Provider<AppEnvironment> environment;
  public Provider<UrlBuilder> urlBuilder;
  // The AppModule graph's Navigator. okHttpClient is built with it, so it must exist before the
  // HTTP stack. The older graph's appCoordination is a separate object, and several screens take
  // both.
  public Provider<Navigator> appCoordinator;
  public Provider<Cache> httpCache;
  public Provider<OkHttpClient> okHttpClient;
  public Provider<Retrofit.Builder> retrofitBuilder;
  // The one Retrofit instance. Every API interface below is created from it with create(), so all
  // of them share the client and settings this Retrofit was built with.
  public Provider<Retrofit> retrofit;
  public Provider<UserApi> userApi;
  public Provider<CacheManager> cache;
  public Provider<UserRepository> userRepository;
  public Provider<ClientLogApi> clientLogApi;
  public Provider<ServerLogger> serverLogger;
  // The AppModule graph's logger. Most newer view models, several screens' analytics fields and
  // adIdFetcher take it. The older graph logs through neighborLogger instead.
  public Provider<Logger> logger;
  public Provider<AuthApi> authApi;
  public Provider<AuthRepository> authRepository;
  public Provider<DeviceApi> deviceApi;
  public Provider<DeviceTokenManager> deviceTokenManager;
  public Provider<AdvertisingIdFetcher> adIdFetcher;
  public Provider<AppContextHolder> brazeHelper;
  public Provider<SessionManager> sessionManager;
  // Assigned last in initialize(), after every view-model provider it maps exists, because the map
  // copies those Provider objects. Lambdas elsewhere that call viewModelFactory.get() read this
  // field only when they run, so they never see it unset.
  public Provider<ViewModelProvider.Factory> viewModelFactory;

  // The older graph that the main screen (ui.MainActivity, MainPresenter) injects from.
  public Provider<Store> store;
  // The older graph's build config, a NeighborAppBuildConfig over store. Its getDEBUG() chooses
  // the analytics key, the Split key and the remote config fetch interval.
  public Provider<AppConfig> appBuildConfig;
  public Provider<Environment> neighborEnvironment;
  public Provider<NeighborURLHelper> neighborURLHelper;
  public Provider<TabCoordinator> tabCoordinator;
  public Provider<ServerLogcat> serverLogcat;
  // The older graph's analytics logger, built once with validators and two logging providers. The
  // tab presenters, the search questionnaire fragments and the earnings fragments take it.
  public Provider<NeighborLogger> neighborLogger;
  public Provider<DeviceRepository> deviceRepository;
  public Provider<MainPresenter> mainPresenter;
  // A second remote config repository, from com.gardarel.utils.abtest. Its first get() initialises
  // Firebase. The tab presenters, ThemeManagerImpl, AppCoordinator and DebugViewModel read it.
  public Provider<com.gardarel.utils.abtest.RemoteConfigRepository> remoteConfigManager;

  // dash: the host dashboard tab (HostDashboardFragment, HostDashboardPresenter).
  public Provider<AndroidInjector.Factory<?>> hostDashboardFragmentInjectorFactoryProvider;
  public Provider<EarningsRepository> earningsRepository;
  public Provider<ChatRepository> chatRepository;
  // Unscoped. The view-model map serves a new dashboard presenter for each request, built from
  // singletons of both graphs.
  public Provider<HostDashboardPresenter> hostDashboardPresenter;

  // profile: the profile tab (ProfileTabFragment) and what its presenter needs.
  public Provider<AndroidInjector.Factory<?>> profileTabFragmentInjectorFactoryProvider;
  public Provider<ThemeManager> themeManager;
  public Provider<ProfileTabPresenter> profileTabPresenter;

  // coord: the older graph's AppCoordination, which the main screen's tabs inject as appCoordinator.
  public Provider<AppCoordination> appCoordination;
  // search2: the search screen (SearchActivity) that the search tab opens, and its repository.
  public Provider<AndroidInjector.Factory<?>> searchActivityInjectorFactoryProvider;
  // The older search screen's repository, distinct from listingSearchRepository
  // (search.SearchRepository), which the newer search page and the listing page use.
  public Provider<SearchRepository> searchRepository;

  // search:
  public Provider<AndroidInjector.Factory<?>> searchTabFragmentInjectorFactoryProvider;
  public Provider<SearchTabPresenter> searchTabPresenter;
  // listings: the listings tab (ListingsTabFragment) and what its presenter needs.
  public Provider<AndroidInjector.Factory<?>> listingsTabFragmentInjectorFactoryProvider;
  public Provider<ListingsTabPresenter> listingsTabPresenter;
  public Provider<AndroidInjector.Factory<?>> deactivatedListActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> editListingActivityInjectorFactoryProvider;
  public Provider<DeactivatedListPresenter> deactivatedListPresenter;

  // earnings:
  public Provider<AndroidInjector.Factory<?>> earningsTabFragmentInjectorFactoryProvider;
  public Provider<EarningsTabPresenter> earningsTabPresenter;

  // lq: the listing pre-start screen (LQPreStartActivity), which AppCoordinator.createNewListing opens.
  public Provider<AndroidInjector.Factory<?>> lqPreStartActivityInjectorFactoryProvider;
  public Provider<LQPreStartPresenter> lqPreStartPresenter;

  // rentals:
  public Provider<AndroidInjector.Factory<?>> rentalsTabFragmentInjectorFactoryProvider;
  public Provider<ReservationRepository> reservationRepository;
  // The network listing repository shared by most screens. app.listings.ListingRepository in
  // neighborPublicRepository is a separate class with its own Api.
  public Provider<ListingRepository> listingRepository;
  public Provider<ReviewRepository> reviewRepository;
  public Provider<RentalsTabViewModel> rentalsTabViewModel;

  // inbox:
  public Provider<AndroidInjector.Factory<?>> inboxTabFragmentInjectorFactoryProvider;
  public Provider<InboxTabPresenter> inboxTabPresenter;

  // fields: main
  public Provider<BffRepository> bffRepository;
  // main: the main screen (ui.home.MainActivity), its view models and what they read.
  public Provider<AndroidInjector.Factory<?>> homeMainActivityInjectorFactoryProvider;
  public Provider<PlacesClient> placesClient;
  // A second listing repository class with its own Retrofit Api interface, built once. No other
  // binding shown here takes it.
  public Provider<app.listings.ListingRepository> neighborPublicRepository;
  public Provider<HomeViewModel> homeViewModel;
  public Provider<InboxViewModel> inboxViewModel;
  public Provider<ListingsViewModel> listingsViewModel;
  public Provider<ReservationsViewModel> reservationsViewModel;
  public Provider<EarningsViewModel> earningsViewModel;
  public Provider<MainTabViewModel> mainTabViewModel;

  // fields: start

  // fields: shell
  public Provider<AndroidInjector.Factory<?>> debugActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> firebaseMessagingServiceInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> deepLinkActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> notificationPermissionActivityInjectorFactoryProvider;

  // fields: account
  // account: the sign-in screens after the role choice, the email confirmation screen, the earnings estimate.
  public Provider<AndroidInjector.Factory<?>> authProviderSelectionInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> emailLoginFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> forgotPasswordEmailEntryInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> resetPasswordFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> resendVerificationEmailInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> otpLoginFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> createAccountFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> signupConfirmationInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> authFollowUpInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> hostOnboardingFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> estimationCalculatorFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> emailConfirmationActivityInjectorFactoryProvider;
  // The earnings estimate's view model, unscoped. The view-model map holds this provider under
  // EstimationCalculatorViewModel.class.
  public Provider<EstimationCalculatorViewModel> estimationCalculatorViewModel;

  // fields: search
  // The newer search repository (search.SearchRepository), which the listing page's similar spaces use.
  public Provider<search.SearchRepository> listingSearchRepository;

  // fields: checkout

  // fields: messaging
  public Provider<ChatSocketLifecycle> chatSocketLifecycle;
  // The chat socket service, built once by ApiServiceFactory from the shared ScarletModule and the
  // chatSocketLifecycle singleton.
  public Provider<ChatSocketService> chatSocketService;
  public Provider<AndroidInjector.Factory<?>> chatMessagesActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> chatDialogFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> lordeLinFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> privaDorFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> reservationsListFragmentInjectorFactoryProvider;

  // fields: rentals
  public Provider<AndroidInjector.Factory<?>> editVehicleInfoFragmentInjectorFactoryProvider;
  // The rental details screen (RentalDetailsActivity) and the screens of its graph, the protection
  // plan screen, and the payments repository they read.
  public Provider<PaymentsRepository> paymentsRepository;
  public Provider<AndroidInjector.Factory<?>> rentalDetailsActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> rentalDetailFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> priceDetailsFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> rentalInventoryFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> rentalNextStepsFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> selectedProtectionPlanInfoFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> elreTiaFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> renterOffBoardingFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> ppManagementActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> paymentHistoryFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> reservationPaymentsScreenFragmentInjectorFactoryProvider;
  // Unscoped, so each caller of get() receives its own SourceCreator over the shared payments and
  // user repositories.
  public Provider<SourceCreator> sourceCreator;
  public Provider<PaymentMethodViewModel> paymentMethodViewModel;
  public Provider<AndroidInjector.Factory<?>> paymentMethodScreenFragmentInjectorFactoryProvider;

  // fields: listcreate

  // fields: listmanage
  public Provider<TabbedViewModel> listingsTabViewModel;

  // fields: hostres
  public Provider<app.compose4.TabbedViewModel> reservationsTabViewModel;

  // fields: earnings
  public Provider<AndroidInjector.Factory<?>> taxInfoPageFragmentInjectorFactoryProvider;
  // The tax page's view model, app.menu.dropdown.EarningsViewModel. It is a different class from
  // the main screen's earnings.EarningsViewModel, and the map keys each under its own class.
  public Provider<app.menu.dropdown.EarningsViewModel> taxEarningsViewModel;
  public Provider<AndroidInjector.Factory<?>> earningsActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> initialLoadingFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> payoutAccountFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> transactionsActivityInjectorFactoryProvider;
  public Provider<ConnectBankPresenter> connectBankPresenter;
  public Provider<PayoutHistoryPresenter> payoutHistoryPresenter;
  public Provider<MonthlyBreakdownPresenter> monthlyBreakdownPresenter;
  public Provider<PayoutAccountViewModel> payoutAccountViewModel;

  // fields: profile
  // The suspension warnings (off-platform contact, host-quality commitment).
  public Provider<AndroidInjector.Factory<?>> d15nSuspensionWarningActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> hostQualityCommitmentActivityInjectorFactoryProvider;
  public Provider<D15nSuspensionWarningViewModel> d15nSuspensionWarningViewModel;
  public Provider<HostQualityCommitmentViewModel> hostQualityCommitmentViewModel;
  public Provider<AndroidInjector.Factory<?>> hostQualityAlertsActivityInjectorFactoryProvider;
  public Provider<HostQualityAlertViewModel> hostQualityAlertViewModel;
  public Provider<AndroidInjector.Factory<?>> allAvailableReviewPromptActivityInjectorFactoryProvider;
  public Provider<TopHostViewModel> topHostViewModel;
  public Provider<AccountViewModel> accountViewModel;
  // profile: the screens the profile tab opens (public and private info, notifications, account deletion) and
  // the phone and password steps of the edit flow.
  public Provider<AndroidInjector.Factory<?>> editPublicProfileActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> editPublicProfileFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> editPrivateProfileActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> notificationPreferencesActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> deleteAccountActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> profilePhoneEntryFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> profileCodeVerificationFragmentInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> changePasswordFragmentInjectorFactoryProvider;
  public Provider<ProfileEditViewModel> profileEditViewModel;
  public Provider<EditPrivateProfileViewModel> editPrivateProfileViewModel;
  public Provider<NotificationPreferencesViewModel> notificationPreferencesViewModel;
  public Provider<DeleteAccountPresenter> deleteAccountPresenter;
  // The privacy choices and app feedback screens and what they call.
  public Provider<AndroidInjector.Factory<?>> yourPrivacyChoicesActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> elsaVexActivityInjectorFactoryProvider;
  public Provider<DoNotShareChecker> doNotShareChecker;
  public Provider<FeedbackRepository> feedbackRepository;
  public Provider<AndroidInjector.Factory<?>> googleMapsOnboardingActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> listingOptimizationBottomSheetInjectorFactoryProvider;

  // fields: referral
  public Provider<ReferralRepository> referralRepository;

  // fields: identity
  public Provider<AndroidInjector.Factory<?>> editProfileFlowActivityInjectorFactoryProvider;
  public Provider<AndroidInjector.Factory<?>> profileGovtIDFragmentInjectorFactoryProvider;
  // Built by PersonaLauncherProvider from providers. The listing detail and public profile
  // injectors instead build PersonaInquiryLauncher directly.
  public Provider<PersonaInquiryLauncher> personaLauncher;
  public Provider<ProfileEditFlowViewModel> profileEditFlowViewModel;
  public Provider<ProfilePhoneEntryViewModel> profilePhoneEntryViewModel;
  public Provider<ProfileCodeVerificationViewModel> profileCodeVerificationViewModel;
  public Provider<ProfileGovtIdViewModel> profileGovtIdViewModel;
  public Provider<ChangePasswordViewModel> changePasswordViewModel;

  // fields: rest

  public DaggerNeighborAppComponent(EmptyModule emptyModule, AppModule appModule,
      EmptyNetworkingModule emptyNetworkingModule, EmptyServiceModule emptyServiceModule,
      EmptyRepositoryModule emptyRepositoryModule, ChatHelper chatHelper) {
    // Only appModule is stored in a field. The networking, service and repository modules go
    // straight to initialize().
    this.appModule = appModule;
    // Runs after appModule is set, since most providers built in initialize() are given appModule.
    // The three module arguments are used only inside initialize() and not kept.
    initialize(emptyNetworkingModule, emptyServiceModule, emptyRepositoryModule);
  }

  // Order matters for one kind of binding. Provider classes and _Factory.create calls receive
  // Provider objects at once, so every field they take must already be assigned above them.
  // Lambdas such as () -> new X(a.get()) read fields only when get() runs, so they may name fields
  // assigned later, as hostDashboardPresenter does with listingRepository.
  private void initialize(EmptyNetworkingModule emptyNetworkingModule,
      EmptyServiceModule emptyServiceModule, EmptyRepositoryModule emptyRepositoryModule) {
    // The first three screens in injectorMap get class-based providers built with self. The raw
    // (Provider) casts let these classes stand in for the field's generic type.
    this.splashActivityInjectorFactoryProvider = (Provider) new ReviewSubcomponentProvider(self);
    this.authActivityInjectorFactoryProvider = (Provider) new AuthActivityFactoryProvider(self);
    this.initialRoleSelectionFragmentInjectorFactoryProvider =
        (Provider) new InitialRoleSelectionFragmentInjectorFactoryProvider(self);

    this.context = (Provider) new ApplicationContextProvider(appModule);
    // Unscoped: each get() asks ResourcesFactory again, with appModule and the context provider.
    this.resources = (Provider) new ResourcesFactory(appModule, context);
    // The first DoubleCheck singleton. Almost every later binding of the AppModule graph reads
    // these preferences, so it comes before them.
    this.userPreferences = (Provider) DoubleCheck.provider(new PreferencesProvider(appModule));
    // Needs resources and userPreferences assigned first. splitClient, remoteConfigRepository,
    // launchConfig, environment, appCoordinator, okHttpClient and cache each take it in turn,
    // which is why these lines keep this order.
    this.appConfig = (Provider) DoubleCheck.provider(
        new ContextStoreProvider(appModule, resources, userPreferences));
    // The Split client singleton, built from context and appConfig. remoteConfigRepository
    // receives it.
    this.splitClient = (Provider) DoubleCheck.provider(
        new SplitClientFactory(appModule, context, appConfig));
    // Built once from context. It is handed to remoteConfigRepository as its context holder.
    this.realmConfig = (Provider) DoubleCheck.provider(new ContextHolderProvider(appModule, context));
    // Takes six inputs, four of them singletons assigned just above. Moving it above splitClient
    // or realmConfig would hand it null providers.
    this.remoteConfigRepository = (Provider) DoubleCheck.provider(new RemoteConfigFactory(
        appModule, context, appConfig, splitClient, realmConfig, userPreferences));
    // launchConfig needs resources, userPreferences, remoteConfigRepository and appConfig, all
    // assigned above. NeighborApp receives it as its themeManager.
    this.launchConfig = (Provider) DoubleCheck.provider(new ResourcesConfigFactory(
        appModule, resources, userPreferences, remoteConfigRepository, appConfig));
    // Needs no cast, since SharedModuleProvider already has the field's type. appCoordinator and
    // the rentals tab view model share this one selector.
    this.tabSelector = DoubleCheck.provider(new SharedModuleProvider(appModule));
    // environment is built once from appConfig and userPreferences, and urlBuilder once from
    // environment. Later changes to those inputs do not rebuild either object.
    this.environment = (Provider) DoubleCheck.provider(
        new EnvironmentProvider(emptyNetworkingModule, appConfig, userPreferences));
    this.urlBuilder = (Provider) DoubleCheck.provider(
        new EnvironmentStoreProvider(emptyNetworkingModule, environment, userPreferences));
    // appCoordinator takes remoteConfigRepository, tabSelector and urlBuilder, so it must follow
    // all three. okHttpClient below depends on it in turn.
    this.appCoordinator = (Provider) DoubleCheck.provider(new AppStateProvider(
        appModule, appConfig, userPreferences, remoteConfigRepository, tabSelector, urlBuilder));
    // The HTTP chain runs cache, client, builder, Retrofit, each a singleton fed the one before.
    // The first retrofit.get() builds all four once, and every API created afterwards shares them.
    this.httpCache =
        (Provider) DoubleCheck.provider(new HttpCacheFactory(emptyNetworkingModule, context));
    // The client takes the HTTP cache, context, preferences, appCoordinator and appConfig, so it
    // cannot be built before any of them.
    this.okHttpClient = (Provider) DoubleCheck.provider(new ApiClientProvider(
        emptyNetworkingModule, httpCache, context, userPreferences, appCoordinator, appConfig));
    this.retrofitBuilder = (Provider) DoubleCheck.provider(
        new RetrofitFactory(emptyNetworkingModule, okHttpClient));
    // Retrofit is built from the builder and environment. Every service interface in this class
    // comes from this instance.
    this.retrofit = (Provider) DoubleCheck.provider(
        new RetrofitBuilderProvider(emptyNetworkingModule, retrofitBuilder, environment));
    // UserApi is created once from Retrofit. userRepository and sourceCreator take it.
    this.userApi =
        (Provider) DoubleCheck.provider(new UserServiceFactory(emptyServiceModule, retrofit));
    // One CacheManager from context and appConfig. The user, earnings, chat, reservation, listing,
    // review, payments, newer search and referral repositories all share it, as does
    // MainViewModel.
    this.cache = (Provider) DoubleCheck.provider(new CacheProvider(appModule, context, appConfig));
    // userRepository combines userApi, userPreferences and cache. Nearly every view model and
    // presenter below takes this instance.
    this.userRepository = (Provider) DoubleCheck.provider(
        new UserRepositoryFactory(emptyRepositoryModule, userApi, userPreferences, cache));
    // The client log API, created once from Retrofit. Only serverLogger uses it.
    this.clientLogApi =
        (Provider) DoubleCheck.provider(new ClientLogApiFactory(emptyServiceModule, retrofit));
    // A lambda inside DoubleCheck: the ServerLogger is built on the first get() from the
    // clientLogApi, userPreferences and appConfig of that moment, then kept.
    this.serverLogger = DoubleCheck.provider((Provider<ServerLogger>)
        () -> new ServerLogger(clientLogApi.get(), userPreferences.get(), appConfig.get()));
    // logger wraps serverLogger with context, appConfig and userPreferences. adIdFetcher,
    // sessionManager and many view models take it.
    this.logger = (Provider) DoubleCheck.provider(new ServerLogcatProvider(
        appModule, context, appConfig, serverLogger, userPreferences));
    // The auth API and repository, and after them the device API and token manager, each build on
    // Retrofit and userPreferences. sessionManager below needs authRepository and
    // deviceTokenManager.
    this.authApi =
        (Provider) DoubleCheck.provider(new AccountServiceFactory(emptyServiceModule, retrofit));
    this.authRepository = (Provider) DoubleCheck.provider(
        new AuthServiceStoreProvider(emptyRepositoryModule, authApi, userPreferences));
    this.deviceApi =
        (Provider) DoubleCheck.provider(new DeviceServiceProvider(emptyServiceModule, retrofit));
    // Built once from deviceApi and userPreferences. sessionManager and homeViewModel share it.
    this.deviceTokenManager = (Provider) DoubleCheck.provider(
        new DeviceServiceStoreProvider(emptyRepositoryModule, deviceApi, userPreferences));
    // adIdFetcher and brazeHelper are unscoped: every get() builds a new AdvertisingIdFetcher or
    // AppContextHolder. sessionManager receives them as providers, not instances.
    this.adIdFetcher = () -> new AdvertisingIdFetcher(context.get(), logger.get());
    this.brazeHelper = () -> new AppContextHolder(context.get());
    // sessionManager takes eleven arguments from the AppModule graph. All of them must be assigned
    // above, which is why it follows the auth and device bindings.
    this.sessionManager = (Provider) DoubleCheck.provider(new AuthSessionFactory(appModule,
        brazeHelper, adIdFetcher, logger, appConfig, userRepository, deviceTokenManager,
        remoteConfigRepository, userPreferences, cache, authRepository));
    // Each get() makes a new MainActivityInjectorFactory. The self argument gives it this
    // component's providers.
    this.mainActivityInjectorFactoryProvider = () -> new MainActivityInjectorFactory(self);
    // The two education screens' providers are built once with self and returned as the injector
    // factory providers for their classes.
    this.hostEductionActivityInjectorFactoryProvider = (Provider) new GarreVikFactoryProvider(self);
    this.educationVideoActivityInjectorFactoryProvider = (Provider) new EducationVideoFactoryProvider(self);
    // Built as NeighborAppModule, NetworkingModule and RepositoryModule build them.
    this.store = DoubleCheck.provider((Provider<Store>) () -> new Store(
        context.get().getSharedPreferences("app-preferences", Context.MODE_PRIVATE)));
    // NeighborAppBuildConfig reads store, so the first appBuildConfig.get() also builds store.
    // Both are then kept by DoubleCheck.
    this.appBuildConfig = DoubleCheck.provider(
        (Provider<AppConfig>) () -> new NeighborAppBuildConfig(store.get()));
    // neighborEnvironment comes from networkingModule with the build config and store.
    // neighborURLHelper is then derived from it, and both are built once.
    this.neighborEnvironment = DoubleCheck.provider((Provider<Environment>) () ->
        networkingModule.provideEnvironment(appBuildConfig.get(), store.get()));
    // neighborURLHelper is built once from neighborEnvironment. The dashboard presenter, earnings
    // screens and inbox helpers take it.
    this.neighborURLHelper = DoubleCheck.provider((Provider<NeighborURLHelper>) () ->
        networkingModule.provideNeighborURLHelper(neighborEnvironment.get()));
    // Built once with TabCoordinator's no-argument constructor. AppCoordinator and the inbox
    // presenter share this instance.
    this.tabCoordinator = DoubleCheck.provider((Provider<TabCoordinator>) TabCoordinator::new);
    // ServerLogcat creates its own ServerLogcatService from the shared Retrofit rather than
    // through a provider field. The Rudderstack logging provider below receives it.
    this.serverLogcat = DoubleCheck.provider((Provider<ServerLogcat>) () -> new ServerLogcat(
        retrofit.get().create(ServerLogcatService.class), store.get(), appBuildConfig.get()));
    // On first get(), chooses the staging or production Rudderstack key string resource by the
    // debug flag. It then builds NeighborLoggerImpl with an EventValidator, a
    // UserPropertyValidator and two logging providers, Firebase and Rudderstack, and passes the
    // same debug flag.
    this.neighborLogger = DoubleCheck.provider((Provider<NeighborLogger>) () -> {
      // The local name shadows the field, which is why the provider is reached through
      // this.context.
      Context context = this.context.get();
      // Read once here, so one flag selects both the key string and the logger's debug mode.
      boolean debug = appBuildConfig.get().getDEBUG();
      // The choice between the two key string resources is made when the logger singleton is first
      // built and does not change afterwards.
      String rudderKey = context.getString(
          debug ? R.string.rudder_android_staging_key : R.string.rudder_android_prod_key);
      // The logger keeps both providers in list order, Firebase first and Rudderstack second.
      return new NeighborLoggerImpl(
          new EventValidator(new VerbValidator(), new NounValidator(), new EventPropertyValidator()),
          new UserPropertyValidator(),
          Arrays.<LoggerProvider>asList(new FirebaseLoggerProvider(context), new RudderstackLoggerProvider(
              context, rudderKey, "https://analytics-dataplane.example", serverLogcat.get())),
          debug);
    });
    // First get() initialises FirebaseApp, then configures remote config and starts a fetch.
    // setConfigSettingsAsync, setDefaultsAsync and fetchAndActivate all return tasks that are not
    // awaited, so the repository is built while the fetch may still be running.
    this.remoteConfigManager = DoubleCheck.provider(
        (Provider<com.gardarel.utils.abtest.RemoteConfigRepository>) () -> {
      // Local names shadow the context and appConfig fields. appConfig here is the older graph's
      // AppConfig, not the ListingFormState field.
      Context context = this.context.get();
      AppConfig appConfig = appBuildConfig.get();
      // Must precede FirebaseRemoteConfig.getInstance(), which needs an initialised default
      // FirebaseApp.
      FirebaseApp.initializeApp(context);
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      // Debug builds allow a fetch every 60 seconds and other builds every 3600, one hour. A fetch
      // inside that window is answered from the cached values.
      remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
          .setMinimumFetchIntervalInSeconds(appConfig.getDEBUG() ? 60 : 3600).build());
      // The XML defaults give keys a value before any fetch has completed.
      remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
      remoteConfig.fetchAndActivate();
      // The Split key string resource is picked by the same debug flag. The repository also gets
      // the version code and the user id from store, read once when this singleton is first built.
      String splitKey = context.getString(
          appConfig.getDEBUG() ? R.string.split_api_staging_key : R.string.split_api_prod_key);
      return new com.gardarel.utils.abtest.RemoteConfigRepository(context, remoteConfig,
          new RealmConfigProvider(context),
          new com.gardarel.utils.abtest.SplitClientProvider(context, splitKey),
          appConfig.getVERSION_CODE(), store.get().getUserId());
    });
    // coord: as NeighborAppModule.provideAppCoordination builds it (a singleton).
    this.appCoordination = DoubleCheck.provider((Provider<AppCoordination>) () -> new AppCoordinator(
        appBuildConfig.get(), store.get(), remoteConfigManager.get(), neighborEnvironment.get(),
        tabCoordinator.get(), DranebexHelper_Factory.newInstance()));
    // The device repository creates its DeviceService from Retrofit and takes store. mainPresenter
    // and MainViewModel share this one instance.
    this.deviceRepository = DoubleCheck.provider((Provider<DeviceRepository>) () ->
        new DeviceRepository(retrofit.get().create(DeviceService.class), store.get()));
    // Unscoped: each get() builds a new MainPresenter with a new DranebexHelper from its factory,
    // but with the shared singletons. The view-model map holds this provider under
    // MainPresenter.class.
    this.mainPresenter = () -> new MainPresenter(deviceRepository.get(), userRepository.get(),
        store.get(), appBuildConfig.get(), neighborLogger.get(), DranebexHelper_Factory.newInstance(),
        remoteConfigRepository.get());
    // inbox:
    this.inboxTabFragmentInjectorFactoryProvider = () -> new InboxTabFragmentInjectorFactory(self);

    // dash: built as RepositoryModule and AppDaggerModule build them.
    this.hostDashboardFragmentInjectorFactoryProvider =
        () -> new HostDashboardFragmentInjectorFactory(self);
    // The earnings and chat repositories are AppModule-graph singletons over userPreferences and
    // cache. The older graph's presenters use them as well.
    this.earningsRepository = DoubleCheck.provider((Provider<EarningsRepository>) () ->
        new EarningsRepository(retrofit.get().create(EarningsApi.class), userPreferences.get(),
            cache.get()));
    // ChatRepository also takes urlBuilder. The inbox, the dashboard, the listing and profile
    // pages and the renter inquiry form share this instance.
    this.chatRepository = DoubleCheck.provider((Provider<ChatRepository>) () ->
        new ChatRepository(userPreferences.get(), retrofit.get().create(ConversationApi.class),
            cache.get(), urlBuilder.get()));
    // Builds a new presenter per get(), with a new ListingMessageHelper and PhotoMessageHelper
    // each time. listingRepository and reservationRepository are assigned further down; this works
    // because the lambda reads them only when called.
    this.hostDashboardPresenter = () -> new HostDashboardPresenter(store.get(), resources.get(),
        earningsRepository.get(), listingRepository.get(), reservationRepository.get(),
        chatRepository.get(), userRepository.get(), neighborURLHelper.get(),
        new ListingMessageHelper(neighborURLHelper.get()), new PhotoMessageHelper(),
        remoteConfigManager.get());

    // profile: the tab's injector, the ThemeManager binding (ThemeManagerImpl) and the tab's presenter.
    this.profileTabFragmentInjectorFactoryProvider = () -> new ProfileTabFragmentInjectorFactory(self);
    // ThemeManagerImpl is a singleton over resources, store, remoteConfigManager and
    // appBuildConfig, so the first get() needs those bindings to be buildable.
    this.themeManager = DoubleCheck.provider((Provider<ThemeManager>) () -> new ThemeManagerImpl(
        resources.get(), store.get(), remoteConfigManager.get(), appBuildConfig.get()));
    // The profile tab's presenter mixes both graphs: userRepository, authRepository and
    // sessionManager from AppModule, and neighborLogger, appBuildConfig, neighborEnvironment and
    // remoteConfigManager from Store.
    this.profileTabPresenter = () -> new ProfileTabPresenter(userRepository.get(),
        authRepository.get(), neighborLogger.get(), appBuildConfig.get(), neighborEnvironment.get(),
        sessionManager.get(), remoteConfigManager.get(), resources.get());

    // search2: the search screen's injector; its repository as RepositoryModule builds it.
    this.searchActivityInjectorFactoryProvider = () -> new SearchActivityInjectorFactory(self);
    // SearchRepository takes only its SearchService, created from the shared Retrofit on the first
    // get().
    this.searchRepository = DoubleCheck.provider((Provider<SearchRepository>) () ->
        new SearchRepository(retrofit.get().create(SearchService.class)));

    // search:
    this.searchTabFragmentInjectorFactoryProvider = () -> new SearchTabFragmentInjectorFactory(self);
    // SearchTabPresenter_Factory.create() takes no providers, so every presenter it serves is
    // built without inputs from this component.
    this.searchTabPresenter = SearchTabPresenter_Factory.create();

    // rentals:
    this.rentalsTabFragmentInjectorFactoryProvider = (Provider) new RentalsTabFactoryProvider(self);
    // The reservation and listing repositories each build their own Moshi with
    // SerializeNullFactory added; the two Moshi instances are separate objects.
    this.reservationRepository = DoubleCheck.provider((Provider<ReservationRepository>) () ->
        new ReservationRepository(retrofit.get().create(ReservationApi.class), cache.get(),
            new Moshi.Builder().add(SerializeNullFactory.INSTANCE).build(), userPreferences.get()));
    // ListingRepository gets two APIs from the same Retrofit, ListingApi and
    // ListingImpressionsApi, plus environment, resources, preferences and cache.
    this.listingRepository = DoubleCheck.provider((Provider<ListingRepository>) () -> new ListingRepository(
        retrofit.get().create(ListingApi.class), retrofit.get().create(ListingImpressionsApi.class),
        userPreferences.get(), environment.get(), resources.get(), cache.get(),
        new Moshi.Builder().add(SerializeNullFactory.INSTANCE).build()));
    // The review repository is built once from preferences, its ReviewApi and cache. The rentals
    // tab, home and the listing and profile pages share it.
    this.reviewRepository = DoubleCheck.provider((Provider<ReviewRepository>) () ->
        new ReviewRepository(userPreferences.get(), retrofit.get().create(ReviewApi.class), cache.get()));
    // Unscoped: the rentals tab view model is made anew for each map request, over shared
    // repositories and the tabSelector singleton.
    this.rentalsTabViewModel = () -> new RentalsTabViewModel(resources.get(), reservationRepository.get(),
        listingRepository.get(), userPreferences.get(), tabSelector.get(), remoteConfigRepository.get(),
        reviewRepository.get());

    // listings:
    this.listingsTabFragmentInjectorFactoryProvider = () -> new ListingsTabFragmentInjectorFactory(self);
    // The generated factory keeps these seven Provider objects now and calls get() on them for
    // each presenter. Each of them, sessionManager and remoteConfigManager included, is assigned
    // above.
    this.listingsTabPresenter = (Provider) ListingsTabPresenter_Factory.create(resources, listingRepository,
        reservationRepository, userRepository, sessionManager, remoteConfigManager, neighborLogger);
    // The deactivated list and edit listing screens get injector factories built anew on each
    // get(), each given self.
    this.deactivatedListActivityInjectorFactoryProvider = () -> new DeactivatedListActivityInjectorFactory(self);
    this.editListingActivityInjectorFactoryProvider = () -> new EditListingActivityInjectorFactory(self);
    // Same pattern: store, resources and listingRepository must already be set when
    // DeactivatedListPresenter_Factory.create runs.
    this.deactivatedListPresenter = (Provider) DeactivatedListPresenter_Factory.create(store, resources,
        listingRepository);
    // earnings:
    this.earningsTabFragmentInjectorFactoryProvider = () -> new EarningsTabFragmentInjectorFactory(self);
    // The earnings tab presenter's factory takes five providers from both graphs, all assigned
    // earlier in this method.
    this.earningsTabPresenter = (Provider) EarningsTabPresenter_Factory.create(earningsRepository,
        neighborURLHelper, userRepository, resources, remoteConfigManager);
    // lq:
    this.lqPreStartActivityInjectorFactoryProvider = () -> new LQPreStartActivityInjectorFactory(self);
    // The pre-start presenter's factory keeps the listing repository, remoteConfigManager and
    // neighborLogger providers as they are at this point.
    this.lqPreStartPresenter = LQPreStartPresenter_Factory.create(listingRepository, remoteConfigManager,
        neighborLogger);
    // inboxTabPresenter takes twelve providers. The two helper providers are lambdas, so each
    // presenter gets a new PhotoMessageHelper and a ListingMessageHelper built with the current
    // neighborURLHelper.
    this.inboxTabPresenter = InboxTabPresenter_Factory.create(context, chatRepository, userRepository,
        store, reservationRepository, listingRepository, appBuildConfig, tabCoordinator,
        appCoordination, () -> new PhotoMessageHelper(),
        () -> new ListingMessageHelper(neighborURLHelper.get()), neighborLogger);
    // bindings: main
    this.bffRepository = DoubleCheck.provider((Provider<BffRepository>) () ->
        new BffRepository(retrofit.get().create(BffRepository.Api.class)));
    // The newer main screen, ui.home.MainActivity, has its own injector factory, separate from the
    // ui.MainActivity entry at the top of injectorMap.
    this.homeMainActivityInjectorFactoryProvider = () -> new MainActivityInjectorProvider(self);
    // PlacesClient is built once from appModule and context. The search page receives it at
    // injection.
    this.placesClient = DoubleCheck.provider(new PlacesClientProvider(appModule, context));
    // A second listing repository class, app.listings.ListingRepository, with its own Api
    // interface, built once. It is distinct from listingRepository.
    this.neighborPublicRepository = DoubleCheck.provider((Provider<app.listings.ListingRepository>) () ->
        new app.listings.ListingRepository(retrofit.get().create(app.listings.ListingRepository.Api.class)));
    // Each HomeViewModel gets a new ReviewPromptRequirements and a new ClientSideEventDispatcher.
    // The dispatcher's event repository creates a ClientSideEventsApi from Retrofit on every
    // construction, and userPreferences goes into both the repository and the dispatcher.
    this.homeViewModel = () -> new HomeViewModel(deviceTokenManager.get(), userRepository.get(),
        new ReviewPromptRequirements(sessionManager.get(), listingRepository.get(), reservationRepository.get(),
            reviewRepository.get(), userRepository.get()),
        userPreferences.get(), appConfig.get(), logger.get(), remoteConfigRepository.get(),
        new ClientSideEventDispatcher(logger.get(), new ClientSideEventRepository(
            retrofit.get().create(ClientSideEventsApi.class), userPreferences.get()), userPreferences.get()),
        sessionManager.get());
    // InboxViewModel uses app.chat.helpers.PhotoMessageHelper, a different class from the
    // com.gardarel.chat one the older inbox presenter gets.
    this.inboxViewModel = () -> new InboxViewModel(chatRepository.get(), userRepository.get(), sessionManager.get(),
        userPreferences.get(), urlBuilder.get(), logger.get(), resources.get(), new app.chat.helpers.PhotoMessageHelper());
    // The listings and reservations view models take only their repositories (and preferences).
    // Each get() builds a new one.
    this.listingsViewModel = () -> new ListingsViewModel(listingRepository.get());
    this.reservationsViewModel = () -> new ReservationsViewModel(reservationRepository.get(), userPreferences.get());
    // This earnings.EarningsViewModel takes the earnings repository together with the user,
    // session and logging singletons.
    this.earningsViewModel = () -> new EarningsViewModel(userRepository.get(), userPreferences.get(),
        sessionManager.get(), resources.get(), logger.get(), earningsRepository.get());
    // The main tab view model takes only userPreferences.
    this.mainTabViewModel = () -> new MainTabViewModel(userPreferences.get());

    // bindings: start

    // bindings: shell
    this.debugActivityInjectorFactoryProvider = (Provider) new DebugActivityInjectorFactoryProvider(self);
    // The messaging service and deep link screen use the component-backed provider classes, like
    // most entries. The entry after them builds its injector inline instead.
    this.firebaseMessagingServiceInjectorFactoryProvider = (Provider) new AppFirebaseMessagingServiceInjectorFactoryProvider(self);
    this.deepLinkActivityInjectorFactoryProvider = (Provider) new DeepLinkFactoryProvider(self);
    // Three nested lambdas: the provider returns a factory, the factory ignores the instance it is
    // given and returns an injector, and the injector casts its target and sets four fields. The
    // cast holds because injectorMap files this provider only under
    // NotificationPermissionRationalActivity.class.
    this.notificationPermissionActivityInjectorFactoryProvider = () -> instance -> target -> {
      NotificationPermissionRationalActivity activity = (NotificationPermissionRationalActivity) target;
      // viewModelFactory, appCoordination, appBuildConfig and neighborLogger are read at injection
      // time, so the activity gets whatever singletons exist then.
      activity.factory = viewModelFactory.get();
      activity.sessionStore = appCoordination.get();
      activity.featureFlags = appBuildConfig.get();
      activity.logger = neighborLogger.get();
    };

    // bindings: account
    this.authProviderSelectionInjectorFactoryProvider = (Provider) new AuthProviderSelectionFactoryProvider(self);
    // Each sign-in step gets a provider class built once with self. injectorMap files each under
    // its fragment or activity class.
    this.emailLoginFragmentInjectorFactoryProvider = (Provider) new EmailLoginFragmentInjectorFactoryProvider(self);
    this.forgotPasswordEmailEntryInjectorFactoryProvider = (Provider) new ForgotPasswordEmailEntryInjectorProviderProvider(self);
    this.resetPasswordFragmentInjectorFactoryProvider = (Provider) new ResetPasswordFactoryProvider(self);
    this.resendVerificationEmailInjectorFactoryProvider = (Provider) new ResendVerificationEmailFragmentInjectorFactoryProvider(self);
    this.otpLoginFragmentInjectorFactoryProvider = (Provider) new OtpLoginFragmentSubcomponentFactoryProvider(self);
    this.createAccountFragmentInjectorFactoryProvider = (Provider) new CreateAccountFragmentInjectorFactoryProvider(self);
    this.signupConfirmationInjectorFactoryProvider = (Provider) new SignupConfirmationInjectorFactoryProvider(self);
    this.authFollowUpInjectorFactoryProvider = (Provider) new AuthFollowUpInjectorFactoryProvider(self);
    this.hostOnboardingFragmentInjectorFactoryProvider = (Provider) new HostOnboardingFragmentSubcomponentFactoryProvider(self);
    this.estimationCalculatorFragmentInjectorFactoryProvider = (Provider) new EstimationCalculatorFragmentSubcomponentFactoryProvider(self);
    this.emailConfirmationActivityInjectorFactoryProvider = (Provider) new EmailConfirmationActivityInjectorFactoryProvider(self);
    // Builds a new estimate view model per request over userPreferences and the shared listing
    // repository.
    this.estimationCalculatorViewModel = () -> new EstimationCalculatorViewModel(userPreferences.get(), listingRepository.get());

    // bindings: search
    this.listingSearchRepository = DoubleCheck.provider((Provider<search.SearchRepository>) () ->
        new search.SearchRepository(cache.get(), retrofit.get().create(search.SearchApi.class)));

    // bindings: checkout

    // bindings: messaging
    ScarletModule scarletModule = new ScarletModule();
    // The one ScarletModule created just above serves both the socket lifecycle and the socket
    // service. The service is therefore built with the same module that made the lifecycle.
    this.chatSocketLifecycle = DoubleCheck.provider((Provider<ChatSocketLifecycle>) scarletModule::provideLifecycle);
    // ApiServiceFactory receives providers. Its Application provider casts context.get(), which
    // throws ClassCastException if the context binding ever yields a context that is not the
    // Application.
    this.chatSocketService = DoubleCheck.provider(new ApiServiceFactory(scarletModule, userPreferences, environment,
        () -> (android.app.Application) context.get(), appConfig, chatSocketLifecycle));
    // These five providers need no raw (Provider) cast, since their classes already have the
    // field's type.
    this.chatMessagesActivityInjectorFactoryProvider = new ChatMessagesActivityFactoryProvider(self);
    this.chatDialogFragmentInjectorFactoryProvider = new ChatDialogFragmentSubcomponentFactoryProvider(self);
    this.lordeLinFragmentInjectorFactoryProvider = new LordeLinInjectorFactoryProvider(self);
    this.privaDorFragmentInjectorFactoryProvider = new PrivaDorInjectorFactoryProvider(self);
    this.reservationsListFragmentInjectorFactoryProvider = new ReservationsListFactoryProvider(self);

    // bindings: rentals
    this.editVehicleInfoFragmentInjectorFactoryProvider = (Provider) new EditVehicleInfoFactoryProvider(self);
    // The payments repository is built once over cache, its PaymentService and userPreferences.
    // sourceCreator and the checkout view models share it.
    this.paymentsRepository = DoubleCheck.provider((Provider<PaymentsRepository>) () -> new PaymentsRepository(
        cache.get(), retrofit.get().create(PaymentService.class), userPreferences.get()));
    // The rental details screen and its fragments each get a provider class built once with self.
    this.rentalDetailsActivityInjectorFactoryProvider = (Provider) new RentalDetailsFactoryProvider(self);
    this.rentalDetailFragmentInjectorFactoryProvider = (Provider) new RentalDetailInjectorFactoryProvider(self);
    this.priceDetailsFragmentInjectorFactoryProvider = (Provider) new PriceDetailsFactoryProvider(self);
    // Unlike its neighbours, this entry is a lambda. It makes a new
    // RentalInventoryInjectorProvider on every get(), and that object is what serves as the
    // fragment's injector factory.
    this.rentalInventoryFragmentInjectorFactoryProvider = () -> new RentalInventoryInjectorProvider(self);
    this.rentalNextStepsFragmentInjectorFactoryProvider =
        (Provider) new RentalNextStepsFragmentSubcomponentFactoryProvider(self);
    this.selectedProtectionPlanInfoFragmentInjectorFactoryProvider =
        (Provider) new SelectedProtectionPlanInfoInjectorFactoryProvider(self);
    this.elreTiaFragmentInjectorFactoryProvider = (Provider) new ElreTiaFactoryProvider(self);
    this.renterOffBoardingFragmentInjectorFactoryProvider = (Provider) new RenterOffBoardingFactoryProvider(self);
    this.ppManagementActivityInjectorFactoryProvider = (Provider) new PPManagementActivitySubcomponentFactoryProvider(self);
    this.paymentHistoryFragmentInjectorFactoryProvider = (Provider) new PaymentHistoryFragmentSubcomponentFactoryProvider(self);
    this.reservationPaymentsScreenFragmentInjectorFactoryProvider = (Provider) new ReservationPaymentsInjectorProviderProvider(self);
    // SourceCreator is unscoped and takes seven inputs. paymentMethodViewModel calls
    // sourceCreator.get(), so each view model gets its own SourceCreator, and
    // PaymentSelectionViewModel in the map does the same.
    this.sourceCreator = () -> new SourceCreator(context.get(), resources.get(), sessionManager.get(), appConfig.get(),
        paymentsRepository.get(), userRepository.get(), userApi.get());
    // Each payment method view model is new and holds its own SourceCreator, with shared payments
    // repository, resources and logger.
    this.paymentMethodViewModel = () -> new PaymentMethodViewModel(sourceCreator.get(), paymentsRepository.get(),
        resources.get(), logger.get());
    // The payment method screen's provider class is built once with self.
    this.paymentMethodScreenFragmentInjectorFactoryProvider = (Provider) new PaymentMethodScreenFactoryProvider(self);

    // bindings: listcreate

    // bindings: listmanage
    this.listingsTabViewModel = () -> new TabbedViewModel(userRepository.get(), listingRepository.get(),
        reservationRepository.get(), userPreferences.get(), resources.get(), logger.get(), sessionManager.get(), urlBuilder.get());

    // bindings: hostres
    this.reservationsTabViewModel = () -> new app.compose4.TabbedViewModel(userRepository.get(), listingRepository.get(),
        reservationRepository.get(), userPreferences.get(), resources.get(), logger.get(), sessionManager.get(), urlBuilder.get(),
        new StartConversationUseCase(userPreferences.get(), chatRepository.get(), userRepository.get()));

    // bindings: earnings
    this.taxInfoPageFragmentInjectorFactoryProvider = (Provider) new TaxInfoPageFragmentSubcomponentFactoryProvider(self);
    // The tax page's view model takes user, earnings and logging inputs. Each map request builds a
    // new one.
    this.taxEarningsViewModel = () -> new app.menu.dropdown.EarningsViewModel(userRepository.get(), earningsRepository.get(),
        userPreferences.get(), resources.get(), logger.get());
    // The earnings screens' provider classes are built once with self and filed in injectorMap
    // under their classes.
    this.earningsActivityInjectorFactoryProvider = (Provider) new EarningsActivityInjectorProvider(self);
    this.initialLoadingFragmentInjectorFactoryProvider = (Provider) new InitialLoadingInjectorFactoryProvider(self);
    this.payoutAccountFragmentInjectorFactoryProvider = (Provider) new PayoutAccountFactoryProvider(self);
    this.transactionsActivityInjectorFactoryProvider = (Provider) new TransactionsProvider(self);
    // The three earnings presenters come from generated factories. These keep the provider objects
    // given here, so store, earningsRepository, listingRepository and reservationRepository must
    // already be assigned.
    this.connectBankPresenter = (Provider) ConnectBankPresenter_Factory.create(resources, earningsRepository, userRepository);
    this.payoutHistoryPresenter = (Provider) PayoutHistoryPresenter_Factory.create(store, earningsRepository,
        listingRepository, reservationRepository, resources);
    // The monthly breakdown presenter's factory also takes userRepository, on top of the inputs
    // the payout history presenter gets.
    this.monthlyBreakdownPresenter = (Provider) MonthlyBreakdownPresenter_Factory.create(store, resources,
        earningsRepository, listingRepository, reservationRepository, userRepository);
    // The payout account view model is built per request from urlBuilder, earningsRepository,
    // userRepository, resources and sessionManager.
    this.payoutAccountViewModel = () -> new PayoutAccountViewModel(urlBuilder.get(), earningsRepository.get(),
        userRepository.get(), resources.get(), sessionManager.get());

    // bindings: profile
    this.d15nSuspensionWarningActivityInjectorFactoryProvider = () -> instance -> target -> {
      // Casts the target to the suspension warning screen, then sets four fields from the
      // providers as they are at injection time.
      D15nSuspensionWarningActivity activity = (D15nSuspensionWarningActivity) target;
      activity.viewModelFactory = viewModelFactory.get();
      activity.navigator = appCoordinator.get();
      // logger's object must also implement AnalyticsTracker, or this cast throws
      // ClassCastException when the screen is injected. eventLogger receives the same object
      // uncast.
      activity.analyticsTracker = (AnalyticsTracker) logger.get();
      activity.eventLogger = logger.get();
    };
    this.hostQualityCommitmentActivityInjectorFactoryProvider = () -> instance -> target -> {
      // Same shape and same four fields as the suspension warning injector above.
      HostQualityCommitmentActivity activity = (HostQualityCommitmentActivity) target;
      activity.viewModelFactory = viewModelFactory.get();
      activity.navigator = appCoordinator.get();
      activity.analyticsTracker = (AnalyticsTracker) logger.get();
      activity.eventLogger = logger.get();
    };
    // The suspension warning view model takes userRepository and userPreferences. The host-quality
    // one adds logger.
    this.d15nSuspensionWarningViewModel = () -> new D15nSuspensionWarningViewModel(userRepository.get(), userPreferences.get());
    this.hostQualityCommitmentViewModel = () -> new HostQualityCommitmentViewModel(userRepository.get(),
        userPreferences.get(), logger.get());
    this.hostQualityAlertsActivityInjectorFactoryProvider = () -> instance -> target -> {
      // Casts the target to the host-quality alerts screen. Its three fields are filled from
      // viewModelFactory, appCoordination and logger.
      HostQualityAlertsActivity activity = (HostQualityAlertsActivity) target;
      activity.viewModelFactory = viewModelFactory.get();
      // The cast to AppCoordinator holds because appCoordination is built as an AppCoordinator
      // earlier in initialize().
      activity.factory = (AppCoordinator) appCoordination.get();
      activity.navigator = logger.get();
    };
    // The alerts view model takes only userRepository and is new for each request.
    this.hostQualityAlertViewModel = () -> new HostQualityAlertViewModel(userRepository.get());
    // The review prompt screen gets a new injector factory, built with self, on each get().
    this.allAvailableReviewPromptActivityInjectorFactoryProvider = () -> new AllAvailableReviewPromptInjectorFactory(self);
    // FeatureTemporalHelper is new for every TopHostViewModel. The other inputs are shared.
    this.topHostViewModel = () -> new TopHostViewModel(userRepository.get(), userPreferences.get(), resources.get(),
        appConfig.get(), urlBuilder.get(), logger.get(), new FeatureTemporalHelper());
    // AccountViewModel takes eleven inputs, all from the AppModule graph, among them the earnings
    // repository and sessionManager.
    this.accountViewModel = () -> new AccountViewModel(userRepository.get(), authRepository.get(), userPreferences.get(),
        resources.get(), logger.get(), appConfig.get(), environment.get(), sessionManager.get(), urlBuilder.get(),
        remoteConfigRepository.get(), earningsRepository.get());
    // Each get() makes a new subcomponent factory for the profile edit screens. Each factory
    // receives self, so it draws on this component's providers.
    this.editPublicProfileActivityInjectorFactoryProvider = () -> new EditPublicProfileActivitySubcomponentFactory(self);
    this.editPublicProfileFragmentInjectorFactoryProvider = () -> new EditPublicProfileFragmentSubcomponentFactory(self);
    this.editPrivateProfileActivityInjectorFactoryProvider = () -> new EditPrivateProfileActivitySubcomponentFactory(self);
    this.notificationPreferencesActivityInjectorFactoryProvider = () -> new NotificationPreferencesActivitySubcomponentFactory(self);
    this.deleteAccountActivityInjectorFactoryProvider = () -> new DeleteAccountInjectorProvider(self);
    this.profilePhoneEntryFragmentInjectorFactoryProvider = () -> new ProfilePhoneEntryFragmentSubcomponentFactory(self);
    this.profileCodeVerificationFragmentInjectorFactoryProvider = () -> new ProfileCodeVerificationInjectorProvider(self);
    this.changePasswordFragmentInjectorFactoryProvider = () -> new ChangePasswordFragmentSubcomponentFactory(self);
    // The profile edit view models that follow each take userRepository, and some add resources or
    // authRepository. Each map request builds a new one.
    this.profileEditViewModel = () -> new ProfileEditViewModel(userRepository.get());
    this.editPrivateProfileViewModel = () -> new EditPrivateProfileViewModel(resources.get(), authRepository.get(),
        userRepository.get());
    this.notificationPreferencesViewModel = () -> new NotificationPreferencesViewModel(userRepository.get());
    // DeleteAccountPresenter takes the user repository, sessionManager, preferences, urlBuilder
    // and logger, and is new per request.
    this.deleteAccountPresenter = () -> new DeleteAccountPresenter(userRepository.get(), sessionManager.get(),
        userPreferences.get(), urlBuilder.get(), logger.get());
    // The privacy choices and feedback screens get new injector factories, built with self, on
    // each get().
    this.yourPrivacyChoicesActivityInjectorFactoryProvider = () -> new YourPrivacyChoicesInjectorProvider(self);
    this.elsaVexActivityInjectorFactoryProvider = () -> new ElsaVexInjectorFactory(self);
    // Unscoped: each get() creates a new DoNotShareApi from Retrofit and a new checker.
    // feedbackRepository below likewise creates its FeedbackService every time.
    this.doNotShareChecker = () -> new DoNotShareChecker(retrofit.get().create(DoNotShareApi.class), userPreferences.get());
    this.feedbackRepository = () -> new FeedbackRepository(retrofit.get().create(FeedbackService.class));
    // The Google Maps onboarding: its view model is made by its assisted factory, with the screen's entry point.
    this.googleMapsOnboardingActivityInjectorFactoryProvider = () -> instance -> target -> {
      // Casts the target to the maps onboarding screen, then fills its navigation and coordinator
      // fields.
      GoogleMapsOnboardingActivity activity = (GoogleMapsOnboardingActivity) target;
      // appNavigator is a new FirebaseEventLogger on every injection. appCoordinator and
      // settingsCoordinator are the shared singletons.
      activity.appNavigator = new FirebaseEventLogger(context.get());
      activity.appCoordinator = appCoordination.get();
      activity.settingsCoordinator = sessionManager.get();
      // The view-model factory is a lambda over the screen's entry point. The activity supplies
      // that value when it builds its view model, and bffRepository is read at that moment.
      activity.viewModelFactory = entryPoint -> new GoogleMapsOnboardingViewModel(bffRepository.get(), entryPoint);
    };
    // Its listing optimization sheet: the host's questions go to the support chat through the program's coordinator.
    this.listingOptimizationBottomSheetInjectorFactoryProvider = () -> instance -> target ->
        ((ListingOptimizationBottomSheet) target).appCoordinator = (AppCoordinator) appCoordination.get();

    // bindings: referral
    this.referralRepository = () -> new ReferralRepository(retrofit.get().create(ReferralService.class),
        userPreferences.get(), cache.get());

    // bindings: identity
    // identity: the profile's verification flow (its steps' view models) and its ID step, which starts the inquiry.
    this.editProfileFlowActivityInjectorFactoryProvider = () -> new EditProfileFlowActivitySubcomponentFactory(self);
    // The government ID step gets a new injector factory, built with self, on each get().
    this.profileGovtIDFragmentInjectorFactoryProvider = () -> new ProfileGovtIDInjectorProvider(self);
    // PersonaLauncherProvider gets the resources, userPreferences, appConfig and environment
    // providers, plus appModule.
    this.personaLauncher = new PersonaLauncherProvider(appModule, resources, userPreferences, appConfig, environment);
    // The edit flow's step view models are unscoped. Each takes only the repositories and
    // resources its step uses.
    this.profileEditFlowViewModel = () -> new ProfileEditFlowViewModel(userRepository.get());
    this.profilePhoneEntryViewModel = () -> new ProfilePhoneEntryViewModel(resources.get(), authRepository.get(),
        userRepository.get());
    this.profileCodeVerificationViewModel = () -> new ProfileCodeVerificationViewModel(resources.get(),
        authRepository.get(), userRepository.get());
    // The ID step's view model takes appConfig, userRepository, listingRepository and logger.
    this.profileGovtIdViewModel = () -> new ProfileGovtIdViewModel(appConfig.get(), userRepository.get(),
        listingRepository.get(), logger.get());
    // After this last binding the view-model map is assembled from the providers above, so every
    // map entry's provider must be assigned by now. The entries written as inline lambdas there
    // (MainViewModel, DebugViewModel, the checkout and referral ones) build a new instance on each
    // request.
    this.changePasswordViewModel = () -> new ChangePasswordViewModel(resources.get(), authRepository.get());

    // bindings: rest

    this.viewModelFactory = (Provider) new ViewModelFactoryProvider(
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(MainPresenter.class, (Provider) mainPresenter)
            .put(ListingsTabPresenter.class, (Provider) listingsTabPresenter)
            .put(DeactivatedListPresenter.class, (Provider) deactivatedListPresenter)
            .put(SearchTabPresenter.class, (Provider) searchTabPresenter)
            .put(EarningsTabPresenter.class, (Provider) earningsTabPresenter)
            .put(RentalsTabViewModel.class, (Provider) rentalsTabViewModel)
            .put(HostDashboardPresenter.class, (Provider) hostDashboardPresenter)
            .put(InboxTabPresenter.class, (Provider) inboxTabPresenter)
            // view models: main
            .put(MainViewModel.class, (Provider) () -> new MainViewModel(resources.get(), deviceRepository.get(),
                userRepository.get(), bffRepository.get(), userPreferences.get(), appConfig.get(), new FirebaseEventLogger(context.get()),
                remoteConfigRepository.get(), new ClientSideEventDispatcher(logger.get(), new ClientSideEventRepository(
                    retrofit.get().create(ClientSideEventsApi.class), userPreferences.get()), userPreferences.get()),
                sessionManager.get(), neighborURLHelper.get(), cache.get(), new CoroutineContextProvider(),
                reviewRepository.get()))
            .put(TopHostViewModel.class, (Provider) topHostViewModel)
            .put(app.host.onboarding.HostOnboardingViewModel.class, (Provider) () -> new app.host.onboarding.HostOnboardingViewModel(
                userPreferences.get(), listingRepository.get(), reservationRepository.get(), userRepository.get(), logger.get()))
            .put(HomeViewModel.class, (Provider) homeViewModel)
            .put(InboxViewModel.class, (Provider) inboxViewModel)
            .put(ListingsViewModel.class, (Provider) listingsViewModel)
            .put(ReservationsViewModel.class, (Provider) reservationsViewModel)
            .put(EarningsViewModel.class, (Provider) earningsViewModel)
            .put(MainTabViewModel.class, (Provider) mainTabViewModel)

            // view models: start
            .put(app.home.di.ReferralViewModel.class, (Provider) new HomeFactory(logger, remoteConfigRepository, resources))
            .put(PreviewViewModel.class, (Provider) (Provider<Object>) () -> new PreviewViewModel(resources.get(), listingRepository.get(), userRepository.get(), userPreferences.get(), logger.get()))

            // view models: shell
            .put(DebugViewModel.class, (Provider) () -> new DebugViewModel(appConfig.get(), remoteConfigRepository.get(),
                environment.get(), sessionManager.get(), userPreferences.get(), remoteConfigManager.get()))
            .put(NotificationPermissionRationalViewModel.class, (Provider) () ->
                new NotificationPermissionRationalViewModel(neighborLogger.get()))

            // view models: account
            .put(EstimationCalculatorViewModel.class, (Provider) estimationCalculatorViewModel)

            // view models: search

            // view models: checkout
            .put(PaymentSelectionViewModel.class, (Provider) () -> new PaymentSelectionViewModel(resources.get(), paymentsRepository.get(),
                sourceCreator.get(), appConfig.get(), environment.get()))
            .put(ProtectionPlanViewModel.class, (Provider) () -> new ProtectionPlanViewModel(resources.get(), reservationRepository.get(),
                urlBuilder.get(), userPreferences.get(), logger.get()))
            .put(VehicleInventoryViewModel.class, (Provider) () -> new VehicleInventoryViewModel(resources.get(), reservationRepository.get()))
            .put(TimeStepViewModel.class, (Provider) () -> new TimeStepViewModel(resources.get(),
                new VehicleInfoCache(resources.get(), userPreferences.get())))
            .put(RentalPaymentsViewModel.class, (Provider) () -> new RentalPaymentsViewModel(userPreferences.get(), urlBuilder.get(),
                userRepository.get(), resources.get(), paymentsRepository.get(), reservationRepository.get(), appConfig.get(),
                environment.get()))

            // view models: messaging

            // view models: rentals
            .put(PaymentMethodViewModel.class, (Provider) paymentMethodViewModel)

            // view models: listcreate
            .put(LQPPhotoViewModel.class, (Provider) new QuestionnaireProfilePhotoFactory(resources, userRepository, userPreferences, logger))
            .put(BioViewModel.class, (Provider) (Provider<Object>) () -> new BioViewModel(resources.get(), logger.get()))
            .put(PhotoHighlightEducationViewModel.class, (Provider) (Provider<Object>) () -> new PhotoHighlightEducationViewModel(resources.get(), logger.get(), remoteConfigRepository.get()))
            .put(IntroScreenProvider.class, (Provider) new ConfiguredViewFactory(resources, logger, remoteConfigRepository))

            // view models: listmanage
            .put(TabbedViewModel.class, (Provider) listingsTabViewModel)

            // view models: hostres
            .put(app.compose4.TabbedViewModel.class, (Provider) reservationsTabViewModel)

            // view models: earnings
            .put(app.menu.dropdown.EarningsViewModel.class, (Provider) taxEarningsViewModel)
            .put(ConnectBankPresenter.class, (Provider) connectBankPresenter)
            .put(PayoutHistoryPresenter.class, (Provider) payoutHistoryPresenter)
            .put(MonthlyBreakdownPresenter.class, (Provider) monthlyBreakdownPresenter)
            .put(PayoutAccountViewModel.class, (Provider) payoutAccountViewModel)

            // view models: profile
            .put(D15nSuspensionWarningViewModel.class, (Provider) d15nSuspensionWarningViewModel)
            .put(HostQualityCommitmentViewModel.class, (Provider) hostQualityCommitmentViewModel)
            .put(HostQualityAlertViewModel.class, (Provider) hostQualityAlertViewModel)
            .put(TopHostViewModel.class, (Provider) topHostViewModel)
            .put(AccountViewModel.class, (Provider) accountViewModel)
            .put(ProfileEditViewModel.class, (Provider) profileEditViewModel)
            .put(EditPrivateProfileViewModel.class, (Provider) editPrivateProfileViewModel)
            .put(NotificationPreferencesViewModel.class, (Provider) notificationPreferencesViewModel)
            .put(DeleteAccountPresenter.class, (Provider) deleteAccountPresenter)

            // view models: referral
            .put(ReferralV3EmailPreviewViewModel.class, (Provider) () -> new ReferralV3EmailPreviewViewModel(userRepository.get(), resources.get()))
            .put(ReferralViewModel.class, (Provider) () -> new ReferralViewModel(userPreferences.get(), resources.get(),
                userRepository.get(), referralRepository.get(), sessionManager.get(), urlBuilder.get(), logger.get(),
                remoteConfigRepository.get()))
            .put(TrackInvitesViewModel.class, (Provider) () -> new TrackInvitesViewModel(userPreferences.get(),
                resources.get(), userRepository.get(), referralRepository.get()))
            .put(HowReferralWorksViewModel.class, (Provider) () -> new HowReferralWorksViewModel(urlBuilder.get()))
            .put(ReferralFAQViewModel.class, (Provider) () -> new ReferralFAQViewModel(urlBuilder.get()))
            .put(EmailPreviewViewModel.class, (Provider) () -> new EmailPreviewViewModel(userRepository.get(), resources.get()))
            .put(ReferralV3HomeViewModel.class, (Provider) () -> new ReferralV3HomeViewModel(resources.get(),
                urlBuilder.get(), userPreferences.get(), referralRepository.get(), userRepository.get(), logger.get()))

            // view models: identity
            .put(VerificationViewModel.class, (Provider) () -> new VerificationViewModel(resources.get(), logger.get()))
            .put(VerificationOutcomeViewModel.class, (Provider) () -> new VerificationOutcomeViewModel(resources.get(),
                logger.get(), userRepository.get(), urlBuilder.get()))
            .put(ProfileEditFlowViewModel.class, (Provider) profileEditFlowViewModel)
            .put(ProfilePhoneEntryViewModel.class, (Provider) profilePhoneEntryViewModel)
            .put(ProfileCodeVerificationViewModel.class, (Provider) profileCodeVerificationViewModel)
            .put(ProfileGovtIdViewModel.class, (Provider) profileGovtIdViewModel)
            .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModel)

            // view models: rest

            .build());
  }

  /** The injector factories of the screens in the build, keyed by their class. */
  public Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // Builds a new ImmutableMap on every call, keyed by the concrete screen class. Guava's builder
    // throws IllegalArgumentException at build() if a class is put twice, so each class may appear
    // only once. Entries made with MembersInjectorFactory.of wrap a MembersInjector that sets the
    // screen's fields directly.
    return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
        .put(SplashActivity.class, splashActivityInjectorFactoryProvider)
        .put(AuthActivity.class, authActivityInjectorFactoryProvider)
        .put(InitialRoleSelectionFragment.class, initialRoleSelectionFragmentInjectorFactoryProvider)
        .put(MainActivity.class, mainActivityInjectorFactoryProvider)
        .put(HostEductionActivity.class, hostEductionActivityInjectorFactoryProvider)
        .put(EducationVideoActivity.class, educationVideoActivityInjectorFactoryProvider)
        .put(ProfileTabFragment.class, profileTabFragmentInjectorFactoryProvider)
        .put(RentalsTabFragment.class, rentalsTabFragmentInjectorFactoryProvider)
        .put(ListingsTabFragment.class, listingsTabFragmentInjectorFactoryProvider)
        .put(DeactivatedListActivity.class, deactivatedListActivityInjectorFactoryProvider)
        .put(EditListingActivity.class, editListingActivityInjectorFactoryProvider)
        .put(EarningsTabFragment.class, earningsTabFragmentInjectorFactoryProvider)
        .put(LQPreStartActivity.class, lqPreStartActivityInjectorFactoryProvider)
        .put(HostDashboardFragment.class, hostDashboardFragmentInjectorFactoryProvider)
        .put(InboxTabFragment.class, inboxTabFragmentInjectorFactoryProvider)
        .put(SearchTabFragment.class, searchTabFragmentInjectorFactoryProvider)
        .put(SearchActivity.class, searchActivityInjectorFactoryProvider)
        // injectors: main
        .put(com.gardarel.android.ui.home.MainActivity.class, homeMainActivityInjectorFactoryProvider)

        // injectors: start
        .put(LQReferralFragment.class, (Provider) new LQReferralFactoryProvider(self))
        .put(LQPreviewFragment.class, (Provider) new LQPreviewInjectorProviderProvider(self))

        // injectors: shell
        .put(DebugActivity.class, debugActivityInjectorFactoryProvider)
        .put(AppFirebaseMessagingService.class, firebaseMessagingServiceInjectorFactoryProvider)
        .put(DeepLinkActivity.class, deepLinkActivityInjectorFactoryProvider)
        .put(NotificationPermissionRationalActivity.class, notificationPermissionActivityInjectorFactoryProvider)

        // injectors: account
        .put(AuthProviderSelectionFragment.class, authProviderSelectionInjectorFactoryProvider)
        .put(EmailLoginFragment.class, emailLoginFragmentInjectorFactoryProvider)
        .put(ForgotPasswordEmailEntryFragment.class, forgotPasswordEmailEntryInjectorFactoryProvider)
        .put(ResetPasswordFragment.class, resetPasswordFragmentInjectorFactoryProvider)
        .put(ResendVerificationEmailFragment.class, resendVerificationEmailInjectorFactoryProvider)
        .put(OtpLoginFragment.class, otpLoginFragmentInjectorFactoryProvider)
        .put(CreateAccountFragment.class, createAccountFragmentInjectorFactoryProvider)
        .put(SignupConfirmationFragment.class, signupConfirmationInjectorFactoryProvider)
        .put(AuthFollowUpFragment.class, authFollowUpInjectorFactoryProvider)
        .put(HostOnboardingFragment.class, hostOnboardingFragmentInjectorFactoryProvider)
        .put(EstimationCalculatorFragment.class, estimationCalculatorFragmentInjectorFactoryProvider)
        .put(EmailConfirmationActivity.class, emailConfirmationActivityInjectorFactoryProvider)

        // injectors: search
        .put(com.gardarel.search.redesigned.SearchPageActivity.class, MembersInjectorFactory.of(
            (MembersInjector<com.gardarel.search.redesigned.SearchPageActivity>) a -> {
          // Each injection of the search page reads the providers again: navigator, logger,
          // repositories and clients are the shared singletons.
          a.navigator = appCoordinator.get();
          // The SearchViewModelFactory is new per injection and gets the logger and resources
          // providers themselves, not their values.
          a.searchViewModelFactory = new com.gardarel.search.redesigned.SearchViewModelFactory(
              new app.search.factories.SearchViewModelDependencies(logger, resources));
          a.logger = logger.get();
          a.listingRepository = listingRepository.get();
          a.userPreferences = userPreferences.get();
          a.viewModelFactory = viewModelFactory.get();
          a.placesClient = placesClient.get();
          // The themeManager field gets launchConfig's value, the same object NeighborApp
          // receives.
          a.themeManager = launchConfig.get();
          // This is the newer search.SearchRepository (listingSearchRepository), not the older
          // searchRepository used by the search screen's graph.
          a.searchRepository = listingSearchRepository.get();
          a.remoteConfigRepository = remoteConfigRepository.get();
        }))
        .put(com.gardarel.listings.preview.sizeguide.SizeGuideActivity.class, MembersInjectorFactory.of(
            (MembersInjector<com.gardarel.listings.preview.sizeguide.SizeGuideActivity>) a -> a.sizeGuideHelper = new SizeGuide()))
        .put(SearchResultsFragment.class, MembersInjectorFactory.of(SearchResultsFragment_MembersInjector.create(
            appCoordination, viewModelFactory, neighborLogger)))
        .put(SortAndFilterFragment.class, MembersInjectorFactory.of(
            SortAndFilterFragment_MembersInjector.create(viewModelFactory)))
        .put(SQTypeGroupingFragment.class, MembersInjectorFactory.of(
            SQTypeGroupingFragment_MembersInjector.create(neighborLogger, viewModelFactory)))
        .put(SQSelfStorageSizeFragment.class, MembersInjectorFactory.of(
            SQSelfStorageSizeFragment_MembersInjector.create(viewModelFactory, neighborLogger)))
        .put(SQVehicleExposureFragment.class, MembersInjectorFactory.of(
            SQVehicleExposureFragment_MembersInjector.create(neighborLogger, viewModelFactory)))
        .put(SQVehicleSizeFragment.class, MembersInjectorFactory.of(
            SQVehicleSizeFragment_MembersInjector.create(viewModelFactory, neighborLogger)))
        .put(SQVehicleSizePickerFragment.class, MembersInjectorFactory.of(
            SQVehicleSizePickerFragment_MembersInjector.create(viewModelFactory)))
        .put(com.gardarel.search.SizeGuideActivity.class, MembersInjectorFactory.of(
            SizeGuideActivity_MembersInjector.create(neighborLogger)))
        .put(PublicListingActivity.class, MembersInjectorFactory.of((MembersInjector<PublicListingActivity>) a -> {
          // The listing page gets the view-model factory and shared repositories.
          // StartConversationUseCase, SizeGuide and ListingCardMapper are new each time the
          // activity is injected.
          a.viewModelFactory = viewModelFactory.get();
          a.listingRepository = listingRepository.get();
          a.reservationRepository = reservationRepository.get();
          a.reviewRepository = reviewRepository.get();
          a.userRepository = userRepository.get();
          a.navigator = remoteConfigRepository.get();
          a.navigationHelper = urlBuilder.get();
          a.eventTracker = userPreferences.get();
          a.searchConfig = logger.get();
          a.appConfig = appConfig.get();
          a.chatRepository = chatRepository.get();
          a.analyticsTracker = sessionManager.get();
          a.featureFlags = new StartConversationUseCase(userPreferences.get(), chatRepository.get(), userRepository.get());
          a.logger = new SizeGuide();
          a.appCoordinator = appCoordinator.get();
          a.permissionHelper = listingSearchRepository.get();
          // ListingCardMapper is built from resources alone.
          a.linkBuilder = new ListingCardMapper(resources.get());
        }))
        .put(ListingDetailFragment.class, MembersInjectorFactory.of((MembersInjector<ListingDetailFragment>) f -> {
          // The fragment gets both coordinators, the older appCoordination and the AppModule
          // appCoordinator. It also gets a new PersonaInquiryLauncher built from four current
          // values rather than through personaLauncher.
          f.appCoordinator = appCoordination.get();
          f.navigator = appCoordinator.get();
          f.dataRepository = new PersonaInquiryLauncher(resources.get(), userPreferences.get(), appConfig.get(),
              environment.get());
        }))
        .put(RenterReviewsFragment.class, MembersInjectorFactory.of(
            (MembersInjector<RenterReviewsFragment>) f -> f.appCoordinator = appCoordinator.get()))
        .put(PublicProfileActivity.class, MembersInjectorFactory.of((MembersInjector<PublicProfileActivity>) a -> {
          // Like the listing page, the public profile screen gets shared repositories plus a new
          // StartConversationUseCase and ListingCardMapper per injection. Its store field is
          // filled from userPreferences.
          a.viewModelFactory = viewModelFactory.get();
          a.userRepository = userRepository.get();
          a.listingRepository = listingRepository.get();
          a.reviewRepository = reviewRepository.get();
          a.reservationRepository = reservationRepository.get();
          a.store = userPreferences.get();
          a.remoteConfigRepository = remoteConfigRepository.get();
          a.analyticsTracker = logger.get();
          a.appCoordinator = appCoordinator.get();
          a.messageUseCase = new StartConversationUseCase(userPreferences.get(), chatRepository.get(), userRepository.get());
          a.listingResultCardHelper = new ListingCardMapper(resources.get());
        }))
        .put(PublicProfileFragment.class, MembersInjectorFactory.of((MembersInjector<PublicProfileFragment>) f -> {
          // The profile fragment gets the AppModule appCoordinator, the older neighborLogger and a
          // new PersonaInquiryLauncher.
          f.appCoordinator = appCoordinator.get();
          f.logger = neighborLogger.get();
          f.personaHelper = new PersonaInquiryLauncher(resources.get(), userPreferences.get(), appConfig.get(),
              environment.get());
        }))
        .put(RenterInquiryActivity.class, MembersInjectorFactory.of((MembersInjector<RenterInquiryActivity>) a -> {
          // These four fields are assisted factories. The activity calls them with runtime values,
          // and each call builds a new view model from the singletons of that moment.
          // ListingDetailViewModel takes eight injected values followed by the ten runtime ones,
          // listingId through searchId, in that order.
          a.initialViewModelFactory = (listingId, listing, listingMetadata, host, hostMetadata, responseTime, reviews,
              reservations, position, searchId) -> new ListingDetailViewModel(resources.get(), listingRepository.get(),
              reservationRepository.get(), userRepository.get(), reviewRepository.get(), urlBuilder.get(),
              userPreferences.get(), logger.get(), listingId, listing, listingMetadata, host, hostMetadata, responseTime,
              reviews, reservations, position, searchId);
          // The availability factory takes a bundle from the caller and adds resources,
          // preferences and logger.
          a.faqViewModelFactory = bundle -> new SpaceAvailabilityViewModel(resources.get(), userPreferences.get(),
              logger.get(), bundle);
          // The form factory builds a new VehicleInfoCache and StartConversationUseCase per call.
          // It passes chatRepository both through the use case and directly.
          a.formViewModelFactory = bundle -> new StorageQuestionnaireViewModel(resources.get(), userPreferences.get(),
              logger.get(), sessionManager.get(), new VehicleInfoCache(resources.get(), userPreferences.get()),
              new StartConversationUseCase(userPreferences.get(), chatRepository.get(), userRepository.get()),
              chatRepository.get(), bundle);
          // The acknowledgement factory takes a bundle and an autoStart value from the caller and
          // forwards both to CheckoutViewModel.
          a.messageSentAckViewModelFactory = (bundle, autoStart) -> new CheckoutViewModel(resources.get(),
              userPreferences.get(), logger.get(), bundle, autoStart);
          // The last two fields get the AppModule appCoordinator and logger as they are at
          // injection time.
          a.appSettings = appCoordinator.get();
          a.helper = logger.get();
        }))

        // injectors: checkout
        .put(PaymentMethodSelectionActivity.class, (Provider) new PaymentMethodSelectionInjectorFactoryProvider(self))
        .put(COProtectionPlansFragment.class, (Provider) () -> new COProtectionPlansFragmentSubcomponentFactory(self))
        .put(COInventoryFragment.class, (Provider) new COInventoryFactoryProvider(self))
        .put(ReservationCheckoutFlowActivity.class, (Provider) new ReservationCheckoutFlowFactoryProvider(self))
        .put(COZenroRenFragment.class, (Provider) new COZenroRenFactoryProvider(self))
        .put(CongratsActivity.class, (Provider) new CongratsInjectorFactoryProvider(self))
        .put(COPaymentFragment.class, (Provider) new COPaymentFactoryProvider(self))

        // injectors: messaging
        .put(ChatMessagesActivity.class, chatMessagesActivityInjectorFactoryProvider)
        .put(ChatDialogFragment.class, chatDialogFragmentInjectorFactoryProvider)
        .put(LordeLinFragment.class, lordeLinFragmentInjectorFactoryProvider)
        .put(PrivaDorFragment.class, privaDorFragmentInjectorFactoryProvider)
        .put(ReservationsListFragment.class, reservationsListFragmentInjectorFactoryProvider)

        // injectors: rentals
        .put(EditVehicleInfoFragment.class, editVehicleInfoFragmentInjectorFactoryProvider)
        .put(RentalDetailsActivity.class, rentalDetailsActivityInjectorFactoryProvider)
        .put(RentalDetailFragment.class, rentalDetailFragmentInjectorFactoryProvider)
        .put(PriceDetailsFragment.class, priceDetailsFragmentInjectorFactoryProvider)
        .put(RentalInventoryFragment.class, rentalInventoryFragmentInjectorFactoryProvider)
        .put(RentalNextStepsFragment.class, rentalNextStepsFragmentInjectorFactoryProvider)
        .put(SelectedProtectionPlanInfoFragment.class, selectedProtectionPlanInfoFragmentInjectorFactoryProvider)
        .put(ElreTiaFragment.class, elreTiaFragmentInjectorFactoryProvider)
        .put(RenterOffBoardingFragment.class, renterOffBoardingFragmentInjectorFactoryProvider)
        .put(PPManagementActivity.class, ppManagementActivityInjectorFactoryProvider)
        .put(PaymentHistoryFragment.class, paymentHistoryFragmentInjectorFactoryProvider)
        .put(ReservationPaymentsScreenFragment.class, reservationPaymentsScreenFragmentInjectorFactoryProvider)
        .put(PaymentMethodScreenFragment.class, paymentMethodScreenFragmentInjectorFactoryProvider)

        // injectors: listcreate
        .put(LQPPhotoFragment.class, (Provider) new LQPPhotoInjectorFactoryProvider(self))
        .put(LQPBioFragment.class, (Provider) new LQPBioFragmentInjectorFactoryProvider(self))
        .put(LQPhotoUploadFragment.class, (Provider) new LQPhotoUploadFactoryProvider(self))
        .put(LQObvaRioFragment.class, (Provider) new LQObvaRioFactoryProvider(self))
        .put(LQPriceFragment.class, (Provider) () -> new LQPriceInjectorProvider(self))
        .put(LQDiscountFragment.class, (Provider) new LQDiscountFactoryProvider(self))
        .put(LQSpaceTraceEducationFragment.class, (Provider) new LQSpaceTraceEducationFragmentSubcomponentFactoryProvider(self))
        .put(LQAccessFragment.class, (Provider) new LQAccessFragmentInjectorFactoryProvider(self))
        .put(LQSizeFragment.class, (Provider) new LQSizeFactoryProvider(self))
        .put(LQDescriptionFragment.class, (Provider) new LQDescriptionInjectorProviderProvider(self))
        .put(LQAddressMapFragment.class, (Provider) new LQAddressMapFactoryProvider(self))
        .put(LQVehicleMapFragment.class, (Provider) new LQVehicleMapInjectorFactoryProvider(self))
        .put(LQAddressFragment.class, (Provider) new LQAddressFragmentSubcomponentFactoryProvider(self))
        .put(CynoMexFragment.class, (Provider) new CynoMexFragmentSubcomponentFactoryProvider(self))
        .put(ListingQuestionnaireActivity.class, (Provider) new ListingQuestionnaireFactoryProvider(self))
        .put(LQInitialLoadingFragment.class, (Provider) new LQInitialLoadingFactoryProvider(self))
        .put(LQIntroFragment.class, (Provider) new LQIntroFragmentSubcomponentFactoryProvider(self))
        .put(LQTypeFragment.class, (Provider) new LQTypeFactoryProvider(self))

        // injectors: listmanage
        .put(LQRestrictionsFragment.class, (Provider) new LQRestrictionsFactoryProvider(self))
        .put(PhotoToolActivity.class, (Provider) new PhotoToolActivityInjectorFactoryProvider(self))
        .put(LQValreBexFragment.class, (Provider) new LQValreBexFragmentSubcomponentFactoryProvider(self))
        .put(LQQuantityFragment.class, (Provider) new LQQuantityFactoryProvider(self))
        .put(LQWelcomeFragment.class, (Provider) new LQWelcomeFactoryProvider(self))
        .put(LQNameFragment.class, (Provider) new LQNameFragmentFactoryProvider(self))
        .put(EditVariationActivity.class, (Provider) new EditVariationActivitySubcomponentFactoryProvider(self))
        .put(MelsaLixUpdateActivity.class, (Provider) new MelsaLixUpdateActivitySubcomponentFactoryProvider(self))
        .put(ValriVanActivity.class, (Provider) new ValriVanFactoryProvider(self))

        // injectors: hostres
        .put(com.gardarel.listings.reservation.end.HostEndReservationFragment.class, (Provider) () -> new app.di.HostEndReservationFragmentSubcomponentFactory(self))
        .put(ReservationActivity.class, (Provider) new ReservationActivityInjectorFactoryProvider(self))
        .put(ReservationInitialLoadingFragment.class, (Provider) new ReservationInitialLoadingProvider(self))
        .put(ReservationDetailFragment.class, (Provider) new ReservationInfoInjectorFactoryProvider(self))
        .put(HostCongratsFragment.class, (Provider) () -> new HostCongratsInjectorFactory(self))
        .put(HostCancelReservationFragment.class, (Provider) () -> new HostCancelReservationInjectorProvider(self))
        .put(DeclineFragment.class, MembersInjectorFactory.of(DeclineFragment_MembersInjector.create(
            viewModelFactory, appCoordination, reservationRepository, neighborLogger, neighborURLHelper)))
        .put(EvictionConfirmationFragment.class, MembersInjectorFactory.of((MembersInjector<EvictionConfirmationFragment>) f -> {
          // The eviction screen's fields are filled from live providers at injection: two
          // repositories, logger, the view-model factory and the AppModule appCoordinator.
          f.remoteConfigRepo = remoteConfigRepository.get();
          f.reservationRepository = reservationRepository.get();
          f.logger = logger.get();
          f.factory = viewModelFactory.get();
          f.analytics = appCoordinator.get();
        }))

        // injectors: earnings
        .put(TaxInfoPageFragment.class, taxInfoPageFragmentInjectorFactoryProvider)
        .put(EarningsActivity.class, earningsActivityInjectorFactoryProvider)
        .put(InitialLoadingFragment.class, initialLoadingFragmentInjectorFactoryProvider)
        .put(PayoutAccountFragment.class, payoutAccountFragmentInjectorFactoryProvider)
        .put(TransactionsActivity.class, transactionsActivityInjectorFactoryProvider)
        .put(ConnectBankFragment.class, MembersInjectorFactory.of(ConnectBankFragment_MembersInjector.create(
            appCoordination, viewModelFactory, userRepository, neighborLogger)))
        .put(PayoutHistoryFragment.class, MembersInjectorFactory.of(PayoutHistoryFragment_MembersInjector.create(
            neighborURLHelper, store, appCoordination, viewModelFactory, neighborLogger)))
        .put(MonthlyBreakdownFragment.class, MembersInjectorFactory.of(MonthlyBreakdownFragment_MembersInjector.create(
            viewModelFactory, neighborURLHelper, appCoordination, neighborLogger)))
        .put(ReservationPayoutsFragment.class, MembersInjectorFactory.of(ReservationPayoutsFragment_MembersInjector.create(
            viewModelFactory, store, neighborURLHelper, appCoordination, neighborLogger)))
        .put(StripeIntroFragment.class, MembersInjectorFactory.of(StripeIntroFragment_MembersInjector.create(
            neighborURLHelper, appCoordination, neighborLogger)))

        // injectors: profile
        .put(D15nSuspensionWarningActivity.class, d15nSuspensionWarningActivityInjectorFactoryProvider)
        .put(HostQualityCommitmentActivity.class, hostQualityCommitmentActivityInjectorFactoryProvider)
        .put(HostQualityAlertsActivity.class, hostQualityAlertsActivityInjectorFactoryProvider)
        .put(AllAvailableReviewPromptActivity.class, allAvailableReviewPromptActivityInjectorFactoryProvider)
        .put(EditPublicProfileActivity.class, editPublicProfileActivityInjectorFactoryProvider)
        .put(EditPublicProfileFragment.class, editPublicProfileFragmentInjectorFactoryProvider)
        .put(EditPrivateProfileActivity.class, editPrivateProfileActivityInjectorFactoryProvider)
        .put(NotificationPreferencesActivity.class, notificationPreferencesActivityInjectorFactoryProvider)
        .put(DeleteAccountActivity.class, deleteAccountActivityInjectorFactoryProvider)
        .put(ProfilePhoneEntryFragment.class, profilePhoneEntryFragmentInjectorFactoryProvider)
        .put(ProfileCodeVerificationFragment.class, profileCodeVerificationFragmentInjectorFactoryProvider)
        .put(ChangePasswordFragment.class, changePasswordFragmentInjectorFactoryProvider)
        .put(YourPrivacyChoicesActivity.class, yourPrivacyChoicesActivityInjectorFactoryProvider)
        .put(ElsaVexActivity.class, elsaVexActivityInjectorFactoryProvider)
        .put(GoogleMapsOnboardingActivity.class, googleMapsOnboardingActivityInjectorFactoryProvider)
        .put(ListingOptimizationBottomSheet.class, listingOptimizationBottomSheetInjectorFactoryProvider)

        // injectors: referral
        .put(ReferralV3EmailPreviewActivity.class, (Provider) new ReferralV3EmailPreviewActivitySubcomponentFactoryProvider(self))
        .put(ReferralActivity.class, (Provider) new ReferralInjectorFactoryProvider(self))
        .put(TrackInvitesActivity.class, (Provider) new TrackInvitesInjectorFactoryProvider(self))
        .put(HowReferralWorksActivity.class, (Provider) new HowReferralWorksActivitySubcomponentFactoryProvider(self))
        .put(ReferralFAQActivity.class, (Provider) new ReferralFAQActivityInjectorFactoryProvider(self))
        .put(ReferralEmailPreviewActivity.class, (Provider) new ReferralEmailPreviewInjectorFactoryProvider(self))
        .put(ReferralV3Activity.class, (Provider) new ReferralV3ActivityInjectorFactoryProvider(self))

        // injectors: identity
        .put(LQPVerificationFragment.class, (Provider) new LQPVerificationFragmentInjectorFactoryProvider(self))
        .put(LQPVerificationOutcomeFragment.class, (Provider) new LQPVerificationOutcomeFragmentInjectorFactoryProvider(self))
        .put(EditProfileFlowActivity.class, editProfileFlowActivityInjectorFactoryProvider)
        .put(ProfileGovtIDFragment.class, profileGovtIDFragmentInjectorFactoryProvider)

        // injectors: rest

        .build();
  }

  // Builds a new injector map on every call. The second, string-keyed map is empty, so
  // dagger-android finds factories only by the injected object's class, and injecting a class
  // missing from injectorMap throws IllegalArgumentException.
  public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(),
        ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
  }

  // NeighborApp's injection entry point. It only forwards to injectMembers.
  @Override
  public void inject(NeighborApp instance) {
    // Sets the four fields that NeighborApp takes from this component.
    injectMembers(instance);
  }

  // Sets four fields on the application. Reading appConfig and launchConfig here builds their
  // singleton chains (resources, preferences, Split, remote config) if nothing has done so yet.
  public void injectMembers(NeighborApp instance) {
    instance.appConfig = appConfig.get();
    // The dispatching injector wraps a map built at this moment. Calling inject again would build
    // a new map and a new DispatchingAndroidInjector.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector();
    // The application's themeManager field takes launchConfig's value, the same object the search
    // page's themeManager field gets.
    instance.themeManager = launchConfig.get();
    // brazeHelper is unscoped, so the application holds its own AppContextHolder, separate from
    // the result of any other get() on this provider.
    instance.brazeHelper = brazeHelper.get();
  }
}
