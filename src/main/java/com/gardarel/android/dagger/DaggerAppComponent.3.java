/*
 * Builds the app's dependency graph and hands per-screen injection to dagger.android.
 * DaggerAppComponent implements AppComponent and holds a javax.inject.Provider for each activity,
 * fragment or service subcomponent factory, along with providers for shared objects such as
 * Context, logger, repositories, Store and cache. initialize fills the factory providers with
 * anonymous Provider objects. Each one's get() builds a fresh factory that holds this component,
 * so the subcomponent it creates can reach the shared providers.
 * dispatchingAndroidInjectorOfObject passes a class-keyed map of factory providers to
 * DispatchingAndroidInjector, which picks a factory from the class of the object being injected.
 * Private builders such as sessionManager(), chatRepository() and profileTabPresenter() create new
 * objects on every call from those shared providers.
 */
package com.gardarel.android.dagger;
import android.content.Context;
import android.content.res.Resources;

import com.google.common.collect.ImmutableMap;
import com.gardarel.Environment;
import com.gardarel.authentication.AuthenticationDaggerModule_Auth;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthFollowUpFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthProvider;
import com.gardarel.authentication.AuthenticationDaggerModule_CreateAccount;
import com.gardarel.authentication.AuthenticationDaggerModule_EstimationCalculatorFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_HostOnBoarding;
import com.gardarel.authentication.AuthenticationDaggerModule_InitialRoleSelection;
import com.gardarel.authentication.AuthenticationDaggerModule_Login;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordEmailFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_SignupConfirmationFragment;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.BrazeHelper;
import com.gardarel.authentication.session.FacebookLoginManagerProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.chat.ChatDaggerModule_ChatDialogFragment;
import com.gardarel.chat.ChatDaggerModule_ChatMessage;
import com.gardarel.chat.ChatDaggerModule_InboxTabFragment;
import com.gardarel.chat.ChatDaggerModule_PrivaDorFragment;
import com.gardarel.chat.ChatDaggerModule_LordeLinFragment;
import com.gardarel.chat.ChatDaggerModule_ReservationsListFragment;
import com.gardarel.chat.ListingMessageHelper;
import com.gardarel.chat.ScarletModule;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemInfoFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemTypeFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoProtectionPlansFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationCheckoutFlowActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationConfirmAndPayFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationInventoryFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationRentalDurationFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationStartDateFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationSuccessActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationTellUsMoreFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ConnectBankFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsActivity;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_InitialLoadingFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_MonthlyEarningBreakdown;
import com.gardarel.earnings.tab.EarningsDaggerModule_PayoutHistoryFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ReservationPayoutsFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_StripeIntroFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivateListingFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivatedListActivity;
import com.gardarel.listings.ListingDaggerModule_DeclineFragment;
import com.gardarel.listings.ListingDaggerModule_EditListingActivity;
import com.gardarel.listings.ListingDaggerModule_EvictionConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_HostCancellationFragment;
import com.gardarel.listings.ListingDaggerModule_HostEndReservationFragment;
import com.gardarel.listings.ListingDaggerModule_InitialLoadingFragment;
import com.gardarel.listings.ListingDaggerModule_LQAddressMapFragment;
import com.gardarel.listings.ListingDaggerModule_LQBasePriceFragment;
import com.gardarel.listings.ListingDaggerModule_LQIntroFragment;
import com.gardarel.listings.ListingDaggerModule_LQReferralFragment;
import com.gardarel.listings.ListingDaggerModule_LQSectionFragment;
import com.gardarel.listings.ListingDaggerModule_LQVouchesFragment;
import com.gardarel.listings.ListingDaggerModule_LQWelcomeFragment;
import com.gardarel.listings.ListingDaggerModule_ListingDetailsFragment;
import com.gardarel.listings.ListingDaggerModule_ListingQuestionnaireActivity;
import com.gardarel.listings.ListingDaggerModule_Listings;
import com.gardarel.listings.ListingDaggerModule_LqAccessFragment;
import com.gardarel.listings.ListingDaggerModule_LqAddressFragment;
import com.gardarel.listings.ListingDaggerModule_LqCompleteFragment;
import com.gardarel.listings.ListingDaggerModule_LqConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescExampleFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescFragment;
import com.gardarel.listings.ListingDaggerModule_LqFeatureFragment;
import com.gardarel.listings.ListingDaggerModule_LqNameFragment;
import com.gardarel.listings.ListingDaggerModule_LqPBioFragment;
import com.gardarel.listings.ListingDaggerModule_LqPPhotoFragment;
import com.gardarel.listings.ListingDaggerModule_LqPVerificationFragment;
import com.gardarel.listings.ListingDaggerModule_LqObvaRioFragment;
import com.gardarel.listings.ListingDaggerModule_LqPhotoUploadFragment;
import com.gardarel.listings.ListingDaggerModule_LqPreStartActivity;
import com.gardarel.listings.ListingDaggerModule_LqQuickMoveInFragment;
import com.gardarel.listings.ListingDaggerModule_LqReminderFragment;
import com.gardarel.listings.ListingDaggerModule_LqSitePrepFragment;
import com.gardarel.listings.ListingDaggerModule_LqSizeFragment;
import com.gardarel.listings.ListingDaggerModule_LqTypeFragment;
import com.gardarel.listings.ListingDaggerModule_PublicListingActivity;
import com.gardarel.listings.ListingDaggerModule_RenterReviewFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationActivity;
import com.gardarel.listings.ListingDaggerModule_ReservationCongratsFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationDetailFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationInitialLoadingFragment;
import com.gardarel.listings.ListingDaggerModule_Review;
import com.gardarel.listings.ListingDaggerModule_SizeGuideActivity;
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.profile.ProfileViewDaggerModule_ChangePasswordFragment;
import com.gardarel.profile.ProfileViewDaggerModule_CodeVerificationFragment;
import com.gardarel.profile.ProfileViewDaggerModule_EditPrivateProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditProfileFlowActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileFragment;
import com.gardarel.profile.ProfileViewDaggerModule_GovtIdUploadFragment;
import com.gardarel.profile.ProfileViewDaggerModule_NotificationSettingsActivity;
import com.gardarel.profile.ProfileViewDaggerModule_PhoneEntryFragment;
import com.gardarel.profile.ProfileViewDaggerModule_Profile;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileFragment;
import com.gardarel.profile.tab.ProfileTabPresenter;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.chat.ChatService;
import com.gardarel.repositories.network.device.DeviceRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.repositories.vendor.customerio.CustomerIORepository;
import com.gardarel.repositories.vendor.customerio.CustomerIOService;
import com.gardarel.repositories.vendor.customerio.CustomerIOTrackingService;
import com.gardarel.utils.DranebexHelper;
import com.gardarel.utils.abtest.RemoteConfigRepository;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

/**
 * Final and the only AppComponent implementation in this document. Every subcomponent factory is
 * given the whole component rather than single providers, so a factory can read any provider field
 * here. Adding a screen therefore needs a new field, a new assignment in initialize and a new
 * factory class that takes DaggerAppComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Named reference to this component, set by the field initializer before any instance method
   * such as initialize can run, so it is never null inside the anonymous providers. Inside those
   * anonymous Provider classes a bare this would mean the Provider, not the component, which is
   * why they pass appComponent to each factory constructor.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Provider field that shares its name with the adIdProvider() method; Java keeps fields and
   * methods in separate namespaces. sessionManager() calls the method, which constructs a new
   * AdIdProvider, so it does not go through this field.
   */
  private Provider<AdIdProvider> adIdProvider;

  /**
   * Unlike the other factory providers, which are all for activities or fragments, this one is for
   * a messaging service. initialize binds it to AppFirebaseMessagingServiceSubcomponentFactory.
   */
  private Provider<AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Factory> appFirebaseMessagingServiceSubcomponentFactoryProvider;

  /**
   * The module is named AuthenticationDaggerModule_Auth, but the subcomponent inside it is
   * AuthActivitySubcomponent. The field follows the subcomponent name, so search for the screen
   * name rather than the module suffix.
   */
  private Provider<AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  /**
   * Holds the factory provider for AuthFollowUpFragmentSubcomponent. Here the module suffix and
   * the subcomponent name match, apart from the Subcomponent ending.
   */
  private Provider<AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.Factory> authFollowUpFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is AuthProvider and the subcomponent is
   * AuthProviderSelectionFragmentSubcomponent. The field takes the longer subcomponent name.
   */
  private Provider<AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.Factory> authProviderSelectionFragmentSubcomponentFactoryProvider;

  /**
   * Checkout item-info factory provider. The module spells CoDMV while the subcomponent and the
   * field spell CODmv, so a case-sensitive search for one spelling misses the other.
   */
  private Provider<CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.Factory> cODmvItemInfoFragmentSubcomponentFactoryProvider;

  /**
   * Checkout item-type factory provider. It uses the same CoDMV and CODmv spelling split as the
   * item-info field above.
   */
  private Provider<CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.Factory> cODmvItemTypeFragmentSubcomponentFactoryProvider;

  /**
   * The module spells CoProtectionPlans and the subcomponent COProtectionPlans. The field name
   * begins with cOProtection to match the subcomponent.
   */
  private Provider<CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.Factory> cOProtectionPlansFragmentSubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

  private Provider<ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent.Factory> chatDialogFragmentSubcomponentFactoryProvider;

  private Provider<ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent.Factory> chatMessagesActivitySubcomponentFactoryProvider;

  /**
   * The module suffix is ReservationSuccessActivity, but the subcomponent it declares is
   * CongratsActivitySubcomponent. Do not confuse it with
   * hostCongratsFragmentSubcomponentFactoryProvider, which belongs to the listing module.
   */
  private Provider<CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.Factory> congratsActivitySubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.Factory> connectBankFragmentSubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.Factory> createAccountFragmentSubcomponentFactoryProvider;

  /**
   * The field name follows the subcomponent declared in ListingDaggerModule_LqFeatureFragment, not
   * the module suffix. A search for LqFeature finds the module but not this field.
   */
  private Provider<ListingDaggerModule_LqFeatureFragment.CynoMexFragmentSubcomponent.Factory> cynoMexFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent.Factory> deactivateListingFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent.Factory> deactivatedListActivitySubcomponentFactoryProvider;

  /**
   * Both debug factory providers, this one and the Compose one below, come from the App module and
   * are bound in initialize like any other screen. Nothing here restricts them to a particular
   * build.
   */
  private Provider<AppDaggerModule_DebugActivity.DebugActivitySubcomponent.Factory> debugActivitySubcomponentFactoryProvider;

  private Provider<AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.Factory> debugComposeActivitySubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent.Factory> declineFragmentSubcomponentFactoryProvider;

  private Provider<AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory> deepLinkActivitySubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.Factory> earningsActivitySubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.Factory> earningsTabFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent.Factory> editListingActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.Factory> editPrivateProfileActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.Factory> editProfileFlowActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.Factory> editPublicProfileActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.Factory> editPublicProfileFragmentSubcomponentFactoryProvider;

  private Provider<AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent.Factory> emailConfirmationActivitySubcomponentFactoryProvider;

  /**
   * The module suffix is Login and the subcomponent is EmailLoginFragmentSubcomponent. The field
   * is named after the subcomponent.
   */
  private Provider<AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent.Factory> emailLoginFragmentSubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent.Factory> estimationCalculatorFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent.Factory> evictionConfirmationFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is ResetPasswordEmailFragment, while the subcomponent is
   * ForgotPasswordEmailEntryFragmentSubcomponent. The separate
   * resetPasswordFragmentSubcomponentFactoryProvider belongs to a different module,
   * ResetPasswordFragment.
   */
  private Provider<AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent.Factory> forgotPasswordEmailEntryFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is HostCancellationFragment and the subcomponent is
   * HostCancelReservationFragmentSubcomponent.
   */
  private Provider<ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent.Factory> hostCancelReservationFragmentSubcomponentFactoryProvider;

  /**
   * The listing module's ReservationCongratsFragment declares HostCongratsFragmentSubcomponent.
   * This is separate from the checkout CongratsActivity factory provider.
   */
  private Provider<ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent.Factory> hostCongratsFragmentSubcomponentFactoryProvider;

  private Provider<AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent.Factory> hostDashboardFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent.Factory> hostEndReservationFragmentSubcomponentFactoryProvider;

  /**
   * The module spells HostOnBoarding with a capital B, and the subcomponent and field spell
   * Onboarding.
   */
  private Provider<AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent.Factory> hostOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent.Factory> inboxTabFragmentSubcomponentFactoryProvider;

  /**
   * Factory provider for the earnings module's InitialLoadingFragment. The listing module has its
   * own InitialLoadingFragment, held in lQInitialLoadingFragmentSubcomponentFactoryProvider, and a
   * reservation loading fragment held in
   * reservationInitialLoadingFragmentSubcomponentFactoryProvider. These are three separate
   * bindings.
   */
  private Provider<EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent.Factory> initialLoadingFragmentSubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent.Factory> initialRoleSelectionFragmentSubcomponentFactoryProvider;

  /**
   * Provider field that shares its name with the kochavaIdProvider() method. sessionManager()
   * calls the method, so each SessionManager gets a newly constructed KochavaIdProvider rather
   * than one taken from this field.
   */
  private Provider<KochavaIdProvider> kochavaIdProvider;

  /**
   * Listing questionnaire factory providers start here. Module suffixes use both Lq and LQ, while
   * every field and subcomponent uses LQ, so match on the subcomponent name.
   */
  private Provider<ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent.Factory> lQAccessFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent.Factory> lQAddressFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQAddressMapFragment.LQAddressMapFragmentSubcomponent.Factory> lQAddressMapFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent.Factory> lQBasePriceFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent.Factory> lQCompleteFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent.Factory> lQConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent.Factory> lQDescExampleFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is LqDescFragment and the subcomponent is LQDescriptionFragmentSubcomponent.
   * The neighbouring LQDescExampleFragment keeps the short Desc form in both places.
   */
  private Provider<ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent.Factory> lQDescriptionFragmentSubcomponentFactoryProvider;

  /**
   * Factory provider for the listing module's InitialLoadingFragment. The lQ prefix is what keeps
   * this field apart from the earnings module's initialLoadingFragmentSubcomponentFactoryProvider.
   */
  private Provider<ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent.Factory> lQInitialLoadingFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent.Factory> lQIntroFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent.Factory> lQNameFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent.Factory> lQObvaRioFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent.Factory> lQPBioFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent.Factory> lQPPhotoFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent.Factory> lQPVerificationFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent.Factory> lQPhotoUploadFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqPreStartActivity.LQPreStartActivitySubcomponent.Factory> lQPreStartActivitySubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent.Factory> lQQuickMoveInFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent.Factory> lQReferralFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent.Factory> lQReminderFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQSectionFragment.LQSectionFragmentSubcomponent.Factory> lQSectionFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent.Factory> lQSitePrepFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent.Factory> lQSizeFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent.Factory> lQTypeFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent.Factory> lQVouchesFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent.Factory> lQWelcomeFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is ListingDetailsFragment, plural, and the subcomponent is
   * ListingDetailFragmentSubcomponent, singular.
   */
  private Provider<ListingDaggerModule_ListingDetailsFragment.ListingDetailFragmentSubcomponent.Factory> listingDetailFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent.Factory> listingQuestionnaireActivitySubcomponentFactoryProvider;

  /**
   * The module suffix is Review and the subcomponent is ListingReviewFragmentSubcomponent. Renter
   * reviews use a separate field and module.
   */
  private Provider<ListingDaggerModule_Review.ListingReviewFragmentSubcomponent.Factory> listingReviewFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is Listings and the subcomponent is ListingsTabFragmentSubcomponent.
   */
  private Provider<ListingDaggerModule_Listings.ListingsTabFragmentSubcomponent.Factory> listingsTabFragmentSubcomponentFactoryProvider;

  private Provider<ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent.Factory> lordeLinFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is Main and the subcomponent is MainActivitySubcomponent.
   */
  private Provider<AppDaggerModule_Main.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * The module suffix is MonthlyEarningBreakdown and the subcomponent is
   * MonthlyBreakdownFragmentSubcomponent.
   */
  private Provider<EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent.Factory> monthlyBreakdownFragmentSubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent.Factory> payoutHistoryFragmentSubcomponentFactoryProvider;

  private Provider<ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent.Factory> privaDorFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is CodeVerificationFragment, and the subcomponent adds a Profile prefix. The
   * GovtIdUpload and PhoneEntry fields below follow the same pattern.
   */
  private Provider<ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent.Factory> profileCodeVerificationFragmentSubcomponentFactoryProvider;

  /**
   * The module spells GovtIdUploadFragment, while the subcomponent spells ProfileGovtIDFragment
   * with a capital ID and without Upload.
   */
  private Provider<ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent.Factory> profileGovtIDFragmentSubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent.Factory> profilePhoneEntryFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is Profile and the subcomponent is ProfileTabFragmentSubcomponent.
   */
  private Provider<ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent.Factory> profileTabFragmentSubcomponentFactoryProvider;

  /**
   * Source of the AppConfig passed to both SessionManager and ProfileTabPresenter. Whether they
   * receive the same instance depends on this provider, not on the builder methods.
   */
  private Provider<AppConfig> provideAppBuildConfigProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * Supplies the CoroutinesCache used by both sessionManager() and chatRepository(). The trailing
   * 2 is part of the field name; keep it as is when renaming related code.
   */
  private Provider<CoroutinesCache> provideCacheProvider2;

  private Provider<ChatService> provideChatServiceProvider;

  /**
   * Read by brazeHelper(), adIdProvider() and kochavaIdProvider(), so building one SessionManager
   * asks this provider three times. It must be assigned before any of those methods runs, because
   * each one calls get() on it directly.
   */
  private Provider<Context> provideContextProvider;

  private Provider<CustomerIOService> provideCustomerIOServiceProvider;

  private Provider<CustomerIOTrackingService> provideCustomerIOTrackingServiceProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<ListingRepository> provideListingRepoProvider;

  /**
   * Read by adIdProvider(), kochavaIdProvider(), sessionManager(), lQPreStartPresenter() and
   * profileTabPresenter(). One SessionManager build therefore calls get() on it three times: once
   * for each ID provider and once for the SessionManager itself.
   */
  private Provider<NeighborLogger> provideLoggerProvider;

  private Provider<NeighborURLHelper> provideNeighborURLHelperProvider;

  /**
   * Remote config is passed to SessionManager, LQPreStartPresenter and ProfileTabPresenter. A
   * ProfileTabPresenter build calls get() twice: once directly and once through the SessionManager
   * it creates.
   */
  private Provider<RemoteConfigRepository> provideRemoteConfigManagerProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * The Store is passed to both SessionManager and ChatRepository, in a different position in each
   * constructor: ninth argument in one, first in the other.
   */
  private Provider<Store> provideStoreProvider;

  /**
   * Calls to get() happen in sessionManager() and profileTabPresenter(). A ProfileTabPresenter
   * build therefore reads this provider twice, once for itself and once for its SessionManager.
   */
  private Provider<UserRepository> provideUserRepoProvider;

  private Provider<ListingDaggerModule_PublicListingActivity.PublicListingActivitySubcomponent.Factory> publicListingActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent.Factory> publicProfileActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent.Factory> publicProfileFragmentSubcomponentFactoryProvider;

  /**
   * The module suffix is RenterReviewFragment, singular, and the subcomponent is
   * RenterReviewsFragmentSubcomponent, plural.
   */
  private Provider<ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent.Factory> renterReviewsFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent.Factory> reservationActivitySubcomponentFactoryProvider;

  /**
   * The checkout module's ReservationConfirmAndPayFragment declares
   * ReservationCheckoutConfirmAndPayFragmentSubcomponent, which inserts Checkout into the name.
   * The inventory and tell-us-more fields below do the same.
   */
  private Provider<CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent.Factory> reservationCheckoutConfirmAndPayFragmentSubcomponentFactoryProvider;

  private Provider<CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent.Factory> reservationCheckoutFlowActivitySubcomponentFactoryProvider;

  /**
   * The module suffix is ReservationInventoryFragment, and the subcomponent renames it
   * ReservationCheckoutStorageInventoryFragmentSubcomponent.
   */
  private Provider<CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent.Factory> reservationCheckoutStorageInventoryFragmentSubcomponentFactoryProvider;

  private Provider<CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent.Factory> reservationCheckoutTellUsMoreFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent.Factory> reservationDetailFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_ReservationInitialLoadingFragment.ReservationInitialLoadingFragmentSubcomponent.Factory> reservationInitialLoadingFragmentSubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent.Factory> reservationPayoutsFragmentSubcomponentFactoryProvider;

  private Provider<CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent.Factory> reservationRentalDurationFragmentSubcomponentFactoryProvider;

  private Provider<CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent.Factory> reservationStartDateFragmentSubcomponentFactoryProvider;

  /**
   * The reservations list factory comes from the chat module, not the listing or checkout module,
   * even though its name concerns reservations.
   */
  private Provider<ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent.Factory> reservationsListFragmentSubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.Factory> signupConfirmationFragmentSubcomponentFactoryProvider;

  /**
   * Its concrete factory class, bound in initialize, carries an LDM_SGA_ prefix that no other
   * factory here uses.
   */
  private Provider<ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory> sizeGuideActivitySubcomponentFactoryProvider;

  private Provider<AppDaggerModule_Splash.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.Factory> stripeIntroFragmentSubcomponentFactoryProvider;

  /**
   * Builds a new DispatchingAndroidInjector on every call, with no caching. The first argument is
   * the map of factory providers keyed by Class. The second, which dagger.android keys by
   * class-name string, is an empty ImmutableMap, so every lookup goes through the class-keyed map.
   * For a class with no entry, maybeInject returns false and inject throws
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Constructs a new BrazeHelper from the current Context each time. It dereferences
   * provideContextProvider directly, so calling it before that field is set throws
   * NullPointerException before BrazeHelper's constructor runs.
   */
  private BrazeHelper brazeHelper() {
    return new BrazeHelper(provideContextProvider.get());
  }

  /**
   * Builds a new CustomerIORepository with the service first and the tracking service second. Both
   * arguments are read from provider fields at call time, so the repository holds whatever
   * instances those providers return at that moment.
   */
  private CustomerIORepository customerIORepository() {
    return new CustomerIORepository(provideCustomerIOServiceProvider.get(), provideCustomerIOTrackingServiceProvider.get());
  }

  /**
   * Both ID-provider builders take a Context and then a NeighborLogger, in the same order. This
   * method and kochavaIdProvider() differ only in the class they construct.
   */
  private AdIdProvider adIdProvider() {
    return new AdIdProvider(provideContextProvider.get(), provideLoggerProvider.get());
  }

  /**
   * Called only from sessionManager() among the shown methods. Each call reads the Context and
   * logger providers afresh, so a change to either provider is seen by the next SessionManager
   * built.
   */
  private KochavaIdProvider kochavaIdProvider() {
    return new KochavaIdProvider(provideContextProvider.get(), provideLoggerProvider.get());
  }

  /**
   * Every call builds a new SessionManager, together with a new BrazeHelper, AdIdProvider,
   * KochavaIdProvider, FacebookLoginManagerProvider and DranebexHelper. Two callers never share
   * one SessionManager. Anything that must be common to all of them has to come through the
   * provider-backed arguments (logger, app config, user and device repositories, remote config,
   * Store, cache). The arguments are positional, so changing the order of the constructor
   * parameters means changing the order here as well.
   */
  private SessionManager sessionManager() {
    // Java evaluates arguments left to right. So brazeHelper(), adIdProvider() and
    // kochavaIdProvider() run, reading the Context and logger providers, before the logger,
    // config, repository, Store and cache providers are asked. If any provider field in this list
    // is null, a NullPointerException is thrown and no SessionManager is built.
    return new SessionManager(brazeHelper(), adIdProvider(), kochavaIdProvider(), provideLoggerProvider.get(), provideAppBuildConfigProvider.get(), provideUserRepoProvider.get(), provideDeviceRepositoryProvider.get(), provideRemoteConfigManagerProvider.get(), provideStoreProvider.get(), provideCacheProvider2.get(), new FacebookLoginManagerProvider(), new DranebexHelper());
  }

  /**
   * Builds a new ChatRepository from Store, ChatService and the CoroutinesCache, in that order. It
   * shares provideCacheProvider2 with SessionManager, so the two see one cache only if that
   * provider returns the same instance each time.
   */
  private ChatRepository chatRepository() {
    return new ChatRepository(provideStoreProvider.get(), provideChatServiceProvider.get(), provideCacheProvider2.get());
  }

  /**
   * Builds a new ListingMessageHelper around the URL helper taken from
   * provideNeighborURLHelperProvider on this call. It needs no other dependency from this
   * component.
   */
  private ListingMessageHelper listingMessageHelper() {
    return new ListingMessageHelper(provideNeighborURLHelperProvider.get());
  }

  /**
   * Builds a new LQPreStartPresenter from the listing repository, remote config and logger, passed
   * in that order. A fresh presenter comes back on every call, so no presenter state carries over
   * between callers.
   */
  private LQPreStartPresenter lQPreStartPresenter() {
    return new LQPreStartPresenter(provideListingRepoProvider.get(), provideRemoteConfigManagerProvider.get(), provideLoggerProvider.get());
  }

  private ProfileTabPresenter profileTabPresenter() {
    // Takes eight positional arguments, and the sixth is a brand-new SessionManager from
    // sessionManager(). Each ProfileTabPresenter therefore brings its own BrazeHelper,
    // AdIdProvider, KochavaIdProvider, FacebookLoginManagerProvider and DranebexHelper. The user
    // repository, remote config, logger and app config providers are each read both here and
    // inside sessionManager().
    return new ProfileTabPresenter(provideUserRepoProvider.get(), provideAuthRepositoryProvider.get(), provideLoggerProvider.get(), provideAppBuildConfigProvider.get(), provideEnvironmentProvider.get(), sessionManager(), provideRemoteConfigManagerProvider.get(), provideResourcesProvider.get());
  }

  /**
   * Sets every subcomponent-factory provider field and no other field. Each anonymous Provider
   * only stores nothing and, on get(), calls a factory constructor with appComponent, so no
   * assignment reads another and they can be reordered freely. Nothing is built until get() is
   * called; a factory provider that has not been assigned stays null.
   */
  private void initialize(final CustomerIOModule customerIOModuleParam, final NeighborAppModule neighborAppModuleParam, final NetworkingModule networkingModuleParam, final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam, final ScarletModule scarletModuleParam) {
    // Each anonymous Provider below follows the same pattern. Every get() call returns a new
    // factory with no memoization, and every factory receives the same appComponent. Two calls
    // give two distinct factory objects that share one component.
    this.splashActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_Splash.SplashActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_Splash.SplashActivitySubcomponent.Factory get() {
        // appComponent is used here because a bare this inside the anonymous class refers to the
        // Provider itself, not to DaggerAppComponent.
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    // Binds the App module's Main entry to MainActivitySubcomponentFactory, the factory for the
    // main activity's subcomponent.
    this.mainActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_Main.MainActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_Main.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.emailConfirmationActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent.Factory get() {
        return new EmailConfirmationActivitySubcomponentFactory(appComponent);
      }
    };
    // Binds the DeepLinkActivity factory. Like every other binding here, it returns a new factory
    // per get() call.
    this.deepLinkActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory get() {
        return new DeepLinkActivitySubcomponentFactory(appComponent);
      }
    };
    // Returns the service factory. It is the only Provider in initialize whose factory is for a
    // service; all the others are for an activity or a fragment.
    this.appFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Factory get() {
        return new AppFirebaseMessagingServiceSubcomponentFactory(appComponent);
      }
    };
    // The two debug screens get separate factories, DebugActivitySubcomponentFactory here and
    // DebugComposeActivitySubcomponentFactory next. Removing one leaves the other untouched.
    this.debugActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_DebugActivity.DebugActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_DebugActivity.DebugActivitySubcomponent.Factory get() {
        return new DebugActivitySubcomponentFactory(appComponent);
      }
    };
    this.debugComposeActivitySubcomponentFactoryProvider = new Provider<AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.Factory>() {
      @Override
      public AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.Factory get() {
        return new DebugComposeActivitySubcomponentFactory(appComponent);
      }
    };
    // HostDashboardFragment is bound from the App module, not the listing or earnings module, so
    // look in AppDaggerModule_HostDashboardFragment for its subcomponent.
    this.hostDashboardFragmentSubcomponentFactoryProvider = new Provider<AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent.Factory>() {
      @Override
      public AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent.Factory get() {
        return new HostDashboardFragmentSubcomponentFactory(appComponent);
      }
    };
    // The authentication module bindings start here. The Login module resolves to
    // EmailLoginFragmentSubcomponentFactory.
    this.emailLoginFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent.Factory get() {
        return new EmailLoginFragmentSubcomponentFactory(appComponent);
      }
    };
    // ResetPasswordFragment maps to ResetPasswordFragmentSubcomponentFactory. The email-entry
    // step, ResetPasswordEmailFragment, is bound further down to
    // ForgotPasswordEmailEntryFragmentSubcomponentFactory.
    this.resetPasswordFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory get() {
        return new ResetPasswordFragmentSubcomponentFactory(appComponent);
      }
    };
    this.createAccountFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.Factory get() {
        return new CreateAccountFragmentSubcomponentFactory(appComponent);
      }
    };
    // The AuthProvider module yields AuthProviderSelectionFragmentSubcomponentFactory. The factory
    // name adds Selection and Fragment to the module suffix.
    this.authProviderSelectionFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.Factory get() {
        return new AuthProviderSelectionFragmentSubcomponentFactory(appComponent);
      }
    };
    // The HostOnBoarding module, with a capital B, is bound to
    // HostOnboardingFragmentSubcomponentFactory, with a lowercase b.
    this.hostOnboardingFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent.Factory get() {
        return new HostOnboardingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.authFollowUpFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.Factory get() {
        return new AuthFollowUpFragmentSubcomponentFactory(appComponent);
      }
    };
    this.initialRoleSelectionFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent.Factory get() {
        return new InitialRoleSelectionFragmentSubcomponentFactory(appComponent);
      }
    };
    // The ResetPasswordEmailFragment module's provider returns
    // ForgotPasswordEmailEntryFragmentSubcomponentFactory, so searches for either name need the
    // other too.
    this.forgotPasswordEmailEntryFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent.Factory get() {
        return new ForgotPasswordEmailEntryFragmentSubcomponentFactory(appComponent);
      }
    };
    // The estimation calculator fragment is bound from the authentication module, not the listing
    // or earnings module.
    this.estimationCalculatorFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent.Factory get() {
        return new EstimationCalculatorFragmentSubcomponentFactory(appComponent);
      }
    };
    this.signupConfirmationFragmentSubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.Factory get() {
        return new SignupConfirmationFragmentSubcomponentFactory(appComponent);
      }
    };
    // The authentication activity's factory is bound after its fragments. Because no assignment
    // reads another, this order has no effect.
    this.authActivitySubcomponentFactoryProvider = new Provider<AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.Factory>() {
      @Override
      public AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.Factory get() {
        return new AuthActivitySubcomponentFactory(appComponent);
      }
    };
    // The chat module bindings start here. ChatMessage resolves to
    // ChatMessagesActivitySubcomponentFactory, with a plural Messages.
    this.chatMessagesActivitySubcomponentFactoryProvider = new Provider<ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent.Factory get() {
        return new ChatMessagesActivitySubcomponentFactory(appComponent);
      }
    };
    this.inboxTabFragmentSubcomponentFactoryProvider = new Provider<ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent.Factory get() {
        return new InboxTabFragmentSubcomponentFactory(appComponent);
      }
    };
    // The chat module owns the reservations list fragment factory. Checkout and listing
    // reservation screens are bound separately below.
    this.reservationsListFragmentSubcomponentFactoryProvider = new Provider<ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent.Factory get() {
        return new ReservationsListFragmentSubcomponentFactory(appComponent);
      }
    };
    this.chatDialogFragmentSubcomponentFactoryProvider = new Provider<ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent.Factory get() {
        return new ChatDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    // Binds LordeLinFragmentSubcomponentFactory, and the next assignment binds
    // PrivaDorFragmentSubcomponentFactory. Both come from the chat module and follow the same
    // pattern as every other factory here.
    this.lordeLinFragmentSubcomponentFactoryProvider = new Provider<ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent.Factory get() {
        return new LordeLinFragmentSubcomponentFactory(appComponent);
      }
    };
    this.privaDorFragmentSubcomponentFactoryProvider = new Provider<ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent.Factory>() {
      @Override
      public ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent.Factory get() {
        return new PrivaDorFragmentSubcomponentFactory(appComponent);
      }
    };
    // The checkout module bindings start here. ReservationStartDateFragment keeps its module name
    // unchanged in the factory name.
    this.reservationStartDateFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent.Factory get() {
        return new ReservationStartDateFragmentSubcomponentFactory(appComponent);
      }
    };
    // The checkout flow activity's factory. Its fragments, such as start date, inventory,
    // tell-us-more and confirm-and-pay, each have their own factory and are not nested under this
    // one here.
    this.reservationCheckoutFlowActivitySubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent.Factory get() {
        return new ReservationCheckoutFlowActivitySubcomponentFactory(appComponent);
      }
    };
    // ReservationInventoryFragment resolves to
    // ReservationCheckoutStorageInventoryFragmentSubcomponentFactory.
    this.reservationCheckoutStorageInventoryFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent.Factory get() {
        return new ReservationCheckoutStorageInventoryFragmentSubcomponentFactory(appComponent);
      }
    };
    // ReservationTellUsMoreFragment resolves to
    // ReservationCheckoutTellUsMoreFragmentSubcomponentFactory.
    this.reservationCheckoutTellUsMoreFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent.Factory get() {
        return new ReservationCheckoutTellUsMoreFragmentSubcomponentFactory(appComponent);
      }
    };
    // ReservationConfirmAndPayFragment resolves to
    // ReservationCheckoutConfirmAndPayFragmentSubcomponentFactory.
    this.reservationCheckoutConfirmAndPayFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent.Factory get() {
        return new ReservationCheckoutConfirmAndPayFragmentSubcomponentFactory(appComponent);
      }
    };
    // ReservationSuccessActivity resolves to CongratsActivitySubcomponentFactory, which is the
    // checkout-side congratulations screen.
    this.congratsActivitySubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.Factory get() {
        return new CongratsActivitySubcomponentFactory(appComponent);
      }
    };
    this.reservationRentalDurationFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent.Factory get() {
        return new ReservationRentalDurationFragmentSubcomponentFactory(appComponent);
      }
    };
    // The CoDMVItemTypeFragment module is bound to CODmvItemTypeFragmentSubcomponentFactory. Note
    // the different capitalisation of the same letters.
    this.cODmvItemTypeFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.Factory get() {
        return new CODmvItemTypeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.cODmvItemInfoFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.Factory get() {
        return new CODmvItemInfoFragmentSubcomponentFactory(appComponent);
      }
    };
    // CoProtectionPlansFragment resolves to COProtectionPlansFragmentSubcomponentFactory.
    this.cOProtectionPlansFragmentSubcomponentFactoryProvider = new Provider<CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.Factory>() {
      @Override
      public CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.Factory get() {
        return new COProtectionPlansFragmentSubcomponentFactory(appComponent);
      }
    };
    // The earnings module bindings start here with the earnings tab fragment's factory.
    this.earningsTabFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.Factory get() {
        return new EarningsTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.stripeIntroFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.Factory get() {
        return new StripeIntroFragmentSubcomponentFactory(appComponent);
      }
    };
    // The earnings module's InitialLoadingFragment resolves to
    // InitialLoadingFragmentSubcomponentFactory, which has no prefix. The listing module's loader,
    // assigned further down, uses LQInitialLoadingFragmentSubcomponentFactory.
    this.initialLoadingFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent.Factory get() {
        return new InitialLoadingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.reservationPayoutsFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent.Factory get() {
        return new ReservationPayoutsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.payoutHistoryFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent.Factory get() {
        return new PayoutHistoryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.connectBankFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.Factory get() {
        return new ConnectBankFragmentSubcomponentFactory(appComponent);
      }
    };
    // MonthlyEarningBreakdown resolves to MonthlyBreakdownFragmentSubcomponentFactory.
    this.monthlyBreakdownFragmentSubcomponentFactoryProvider = new Provider<EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent.Factory get() {
        return new MonthlyBreakdownFragmentSubcomponentFactory(appComponent);
      }
    };
    // The earnings activity's factory is bound after the earnings fragments. The order has no
    // effect, because no assignment reads another.
    this.earningsActivitySubcomponentFactoryProvider = new Provider<EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.Factory>() {
      @Override
      public EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.Factory get() {
        return new EarningsActivitySubcomponentFactory(appComponent);
      }
    };
    // The listing module bindings start here. Module suffixes spelled Lq or LQ all resolve to
    // LQ-prefixed factories.
    this.lQPBioFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent.Factory get() {
        return new LQPBioFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQPVerificationFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent.Factory get() {
        return new LQPVerificationFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQCompleteFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent.Factory get() {
        return new LQCompleteFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQConfirmationFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent.Factory get() {
        return new LQConfirmationFragmentSubcomponentFactory(appComponent);
      }
    };
    // HostCancellationFragment is bound to HostCancelReservationFragmentSubcomponentFactory in the
    // middle of the questionnaire bindings. Here, too, order does not matter.
    this.hostCancelReservationFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent.Factory get() {
        return new HostCancelReservationFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQDescExampleFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent.Factory get() {
        return new LQDescExampleFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQNameFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent.Factory get() {
        return new LQNameFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQPhotoUploadFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent.Factory get() {
        return new LQPhotoUploadFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQReminderFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent.Factory get() {
        return new LQReminderFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQPPhotoFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent.Factory get() {
        return new LQPPhotoFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQQuickMoveInFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent.Factory get() {
        return new LQQuickMoveInFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQAccessFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent.Factory get() {
        return new LQAccessFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQSizeFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent.Factory get() {
        return new LQSizeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQSitePrepFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent.Factory get() {
        return new LQSitePrepFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQTypeFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent.Factory get() {
        return new LQTypeFragmentSubcomponentFactory(appComponent);
      }
    };
    // Returns LDM_SGA_SizeGuideActivitySubcomponentFactory, whose name ends in
    // SizeGuideActivitySubcomponentFactory after an LDM_SGA_ prefix. A search for the plain
    // factory name matches it only as a suffix.
    this.sizeGuideActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory get() {
        return new LDM_SGA_SizeGuideActivitySubcomponentFactory(appComponent);
      }
    };
    // LqDescFragment resolves to LQDescriptionFragmentSubcomponentFactory, the full Description
    // spelling.
    this.lQDescriptionFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent.Factory get() {
        return new LQDescriptionFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQAddressFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent.Factory get() {
        return new LQAddressFragmentSubcomponentFactory(appComponent);
      }
    };
    // The module LqFeatureFragment declares CynoMexFragmentSubcomponent, with a plural name.
    this.cynoMexFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqFeatureFragment.CynoMexFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqFeatureFragment.CynoMexFragmentSubcomponent.Factory get() {
        return new CynoMexFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQSectionFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQSectionFragment.LQSectionFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQSectionFragment.LQSectionFragmentSubcomponent.Factory get() {
        return new LQSectionFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQAddressMapFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQAddressMapFragment.LQAddressMapFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQAddressMapFragment.LQAddressMapFragmentSubcomponent.Factory get() {
        return new LQAddressMapFragmentSubcomponentFactory(appComponent);
      }
    };
    // The Review module resolves to ListingReviewFragmentSubcomponentFactory. It is unrelated to
    // the RenterReviewsFragment binding further down.
    this.listingReviewFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_Review.ListingReviewFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_Review.ListingReviewFragmentSubcomponent.Factory get() {
        return new ListingReviewFragmentSubcomponentFactory(appComponent);
      }
    };
    // The Listings module resolves to ListingsTabFragmentSubcomponentFactory.
    this.listingsTabFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_Listings.ListingsTabFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_Listings.ListingsTabFragmentSubcomponent.Factory get() {
        return new ListingsTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editListingActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent.Factory get() {
        return new EditListingActivitySubcomponentFactory(appComponent);
      }
    };
    // The pre-start activity's factory. The LQPreStartPresenter that this component can build
    // comes from lQPreStartPresenter(), not from this Provider.
    this.lQPreStartActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqPreStartActivity.LQPreStartActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqPreStartActivity.LQPreStartActivitySubcomponent.Factory get() {
        return new LQPreStartActivitySubcomponentFactory(appComponent);
      }
    };
    this.publicListingActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_PublicListingActivity.PublicListingActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_PublicListingActivity.PublicListingActivitySubcomponent.Factory get() {
        return new PublicListingActivitySubcomponentFactory(appComponent);
      }
    };
    // ListingDetailsFragment resolves to ListingDetailFragmentSubcomponentFactory, singular.
    this.listingDetailFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_ListingDetailsFragment.ListingDetailFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ListingDetailsFragment.ListingDetailFragmentSubcomponent.Factory get() {
        return new ListingDetailFragmentSubcomponentFactory(appComponent);
      }
    };
    // The reservation loading fragment from the listing module. It is distinct from both the
    // earnings and the questionnaire initial-loading factories.
    this.reservationInitialLoadingFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_ReservationInitialLoadingFragment.ReservationInitialLoadingFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ReservationInitialLoadingFragment.ReservationInitialLoadingFragmentSubcomponent.Factory get() {
        return new ReservationInitialLoadingFragmentSubcomponentFactory(appComponent);
      }
    };
    // The listing module's reservation activity factory. It is separate from the checkout flow
    // activity bound earlier.
    this.reservationActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent.Factory get() {
        return new ReservationActivitySubcomponentFactory(appComponent);
      }
    };
    this.reservationDetailFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent.Factory get() {
        return new ReservationDetailFragmentSubcomponentFactory(appComponent);
      }
    };
    // RenterReviewFragment resolves to RenterReviewsFragmentSubcomponentFactory, plural.
    this.renterReviewsFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent.Factory get() {
        return new RenterReviewsFragmentSubcomponentFactory(appComponent);
      }
    };
    // ReservationCongratsFragment resolves to HostCongratsFragmentSubcomponentFactory. The
    // checkout CongratsActivitySubcomponentFactory is a separate binding.
    this.hostCongratsFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent.Factory get() {
        return new HostCongratsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.evictionConfirmationFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent.Factory get() {
        return new EvictionConfirmationFragmentSubcomponentFactory(appComponent);
      }
    };
    this.declineFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent.Factory get() {
        return new DeclineFragmentSubcomponentFactory(appComponent);
      }
    };
    this.hostEndReservationFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent.Factory get() {
        return new HostEndReservationFragmentSubcomponentFactory(appComponent);
      }
    };
    // The deactivated-list activity and the deactivate-listing fragment on the next assignment
    // have similar names but separate modules and factories.
    this.deactivatedListActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent.Factory get() {
        return new DeactivatedListActivitySubcomponentFactory(appComponent);
      }
    };
    this.deactivateListingFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent.Factory get() {
        return new DeactivateListingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.listingQuestionnaireActivitySubcomponentFactoryProvider = new Provider<ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent.Factory get() {
        return new ListingQuestionnaireActivitySubcomponentFactory(appComponent);
      }
    };
    // The listing module's InitialLoadingFragment resolves to
    // LQInitialLoadingFragmentSubcomponentFactory. Keep it apart from the earnings binding that
    // shares the module suffix.
    this.lQInitialLoadingFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent.Factory get() {
        return new LQInitialLoadingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQIntroFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent.Factory get() {
        return new LQIntroFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQBasePriceFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent.Factory get() {
        return new LQBasePriceFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQWelcomeFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent.Factory get() {
        return new LQWelcomeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQVouchesFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent.Factory get() {
        return new LQVouchesFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lQReferralFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent.Factory get() {
        return new LQReferralFragmentSubcomponentFactory(appComponent);
      }
    };
    // LqObvaRioFragment resolves to LQObvaRioFragmentSubcomponentFactory, the last listing binding
    // before the profile module.
    this.lQObvaRioFragmentSubcomponentFactoryProvider = new Provider<ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent.Factory>() {
      @Override
      public ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent.Factory get() {
        return new LQObvaRioFragmentSubcomponentFactory(appComponent);
      }
    };
    // The profile module bindings start here with the public profile activity. Its fragment gets
    // its own factory on the next assignment.
    this.publicProfileActivitySubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent.Factory get() {
        return new PublicProfileActivitySubcomponentFactory(appComponent);
      }
    };
    this.publicProfileFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent.Factory get() {
        return new PublicProfileFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editProfileFlowActivitySubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.Factory get() {
        return new EditProfileFlowActivitySubcomponentFactory(appComponent);
      }
    };
    // PhoneEntryFragment resolves to ProfilePhoneEntryFragmentSubcomponentFactory, which adds the
    // Profile prefix.
    this.profilePhoneEntryFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent.Factory get() {
        return new ProfilePhoneEntryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
        return new ChangePasswordFragmentSubcomponentFactory(appComponent);
      }
    };
    // CodeVerificationFragment resolves to ProfileCodeVerificationFragmentSubcomponentFactory.
    this.profileCodeVerificationFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent.Factory get() {
        return new ProfileCodeVerificationFragmentSubcomponentFactory(appComponent);
      }
    };
    // GovtIdUploadFragment resolves to ProfileGovtIDFragmentSubcomponentFactory, which drops
    // Upload and capitalises ID.
    this.profileGovtIDFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent.Factory get() {
        return new ProfileGovtIDFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editPrivateProfileActivitySubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.Factory get() {
        return new EditPrivateProfileActivitySubcomponentFactory(appComponent);
      }
    };
    this.editPublicProfileActivitySubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.Factory get() {
        return new EditPublicProfileActivitySubcomponentFactory(appComponent);
      }
    };
    // The Profile module resolves to ProfileTabFragmentSubcomponentFactory. The
    // profileTabPresenter() builder, which creates a fresh SessionManager each time, is reachable
    // through the component this factory receives.
    this.profileTabFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent.Factory get() {
        return new ProfileTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editPublicProfileFragmentSubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.Factory get() {
        return new EditPublicProfileFragmentSubcomponentFactory(appComponent);
      }
    };
    // The last assignment in initialize. When adding a screen, its factory provider can go
    // anywhere in this method, because no assignment depends on another.
    this.notificationSettingsActivitySubcomponentFactoryProvider = new Provider<ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory>() {
      @Override
      public ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory get() {
        return new NotificationSettingsActivitySubcomponentFactory(appComponent);
      }
    };
  }
}
