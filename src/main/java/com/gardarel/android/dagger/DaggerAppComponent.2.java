/*
 * Connects the app's activities, fragments and one messaging service to the factories that build
 * an injector subcomponent for each of them. DaggerAppComponent implements AppComponent and keeps
 * one private Provider field for each subcomponent factory it declares here. Those fields are the
 * shared state that mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads when it gathers the
 * providers into an immutable map keyed by concrete class. The map stores providers rather than
 * factories, so building it creates no factory. Every field the map reads must already be
 * assigned, because the Guava builder rejects null values.
 */
package com.gardarel.android.dagger;

import com.google.common.collect.ImmutableMap;
import com.gardarel.android.deeplink.DeepLinkActivity;
import com.gardarel.android.host.dashboard.HostDashboardFragment;
import com.gardarel.android.notification.AppFirebaseMessagingService;
import com.gardarel.android.ui.MainActivity;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.android.ui.debug.DebugActivity;
import com.gardarel.android.ui.debug.DebugComposeActivity;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;
import com.gardarel.authentication.AuthActivity;
import com.gardarel.authentication.AuthenticationDaggerModule_Auth;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthFollowUpFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthProvider;
import com.gardarel.authentication.AuthenticationDaggerModule_CreateAccount;
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;
import com.gardarel.authentication.create_account.CreateAccountFragment;
import com.gardarel.authentication.followup.AuthFollowUpFragment;
import com.gardarel.authentication.login.EmailLoginFragment;
import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;
import com.gardarel.authentication.user_type.InitialRoleSelectionFragment;
import com.gardarel.chat.ChatDaggerModule_ChatDialogFragment;
import com.gardarel.chat.ChatDaggerModule_ChatMessage;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.chat.dialog.ChatDialogFragment;
import com.gardarel.chat.privador.PrivaDorFragment;
import com.gardarel.chat.lordelin.LordeLinFragment;
import com.gardarel.chat.reservations.ReservationsListFragment;
import com.gardarel.chat.tab.InboxTabFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemInfoFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemTypeFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoProtectionPlansFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationSuccessActivity;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.congrats.CongratsActivity;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment;
import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment;
import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment;
import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment;
import com.gardarel.checkout.startdate.ReservationStartDateFragment;
import com.gardarel.earnings.EarningsActivity;
import com.gardarel.earnings.InitialLoadingFragment;
import com.gardarel.earnings.connectbank.ConnectBankFragment;
import com.gardarel.earnings.history.PayoutHistoryFragment;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment;
import com.gardarel.earnings.stripeintro.StripeIntroFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ConnectBankFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsActivity;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsTabFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivateListingFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivatedListActivity;
import com.gardarel.listings.ListingDaggerModule_DeclineFragment;
import com.gardarel.listings.ListingDaggerModule_EditListingActivity;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;
import com.gardarel.listings.edit.EditListingActivity;
import com.gardarel.listings.edit.deactivate.DeactivateListingFragment;
import com.gardarel.listings.edit.review.ListingReviewFragment;
import com.gardarel.listings.preview.PublicListingActivity;
import com.gardarel.listings.preview.details.ListingDetailFragment;
import com.gardarel.listings.preview.details.RenterReviewsFragment;
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.access.LQAccessFragment;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;
import com.gardarel.listings.questionnaire.bio.LQPBioFragment;
import com.gardarel.listings.questionnaire.complete.LQCompleteFragment;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment;
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;
import com.gardarel.listings.questionnaire.description.examples.LQDescExampleFragment;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import com.gardarel.listings.questionnaire.name.LQNameFragment;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity;
import com.gardarel.listings.questionnaire.price.LQBasePriceFragment;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInFragment;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;
import com.gardarel.listings.questionnaire.reminder.LQReminderFragment;
import com.gardarel.listings.questionnaire.section.LQSectionFragment;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepFragment;
import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import com.gardarel.listings.questionnaire.type.LQTypeFragment;
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;
import com.gardarel.listings.reservation.ReservationActivity;
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment;
import com.gardarel.listings.reservation.decline.DeclineFragment;
import com.gardarel.listings.reservation.details.ReservationDetailFragment;
import com.gardarel.listings.reservation.end.HostEndReservationFragment;
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;
import com.gardarel.listings.tab.ListingsTabFragment;
import com.gardarel.profile.ProfileViewDaggerModule_ChangePasswordFragment;
import com.gardarel.profile.ProfileViewDaggerModule_EditPrivateProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditProfileFlowActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileFragment;
import com.gardarel.profile.edit.NotificationSettingsActivity;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileFragment;
import com.gardarel.profile.publicview.PublicProfileActivity;
import com.gardarel.profile.publicview.PublicProfileFragment;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.referral.ReferralActivity;
import com.gardarel.referral.howitworks.HowItWorksActivity;
import com.gardarel.referral.trackinvites.TrackInvitesActivity;
import com.gardarel.rentals.RentalNextStepsFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalEditPaymentFragment;
import com.gardarel.rentals.cancel.RentalCancelFragment;
import com.gardarel.rentals.cancel.RentalsCancelReasonFragment;
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import com.gardarel.rentals.rentalDetails.EditPaymentFragment;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import com.gardarel.rentals.review.ElreTiaFragment;
import com.gardarel.rentals.tab.RentalsTabFragment;
import com.gardarel.search.SearchActivity;
import com.gardarel.search.SearchResultsFragment;
import com.gardarel.search.SizeGuideActivity;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment;
import com.gardarel.search.tab.SearchTabFragment;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component implementation that holds a provider field for each subcomponent factory and exposes
 * them as one class-keyed map. The provider fields are non-final, so they can be assigned after
 * construction rather than in a constructor. Any code that builds the map must run after all of
 * them are set, or the first null provider passed to put stops the build with a
 * NullPointerException.
 */
public final
class DaggerAppComponent
implements AppComponent
{
    /**
     * Provider of the factory for the messaging service's subcomponent. The map registers it under
     * AppFirebaseMessagingService.class, which is a service rather than an activity or fragment.
     * This shows the map is keyed by any injectable class, not only UI classes.
     */
    private
    Provider<AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Factory>
            appFirebaseMessagingServiceSubcomponentFactoryProvider;

    /**
     * Provider of the AuthActivity subcomponent factory, which is nested inside
     * AuthenticationDaggerModule_Auth. The map registers it under AuthActivity.class. It must be
     * non-null before the map is built, since Guava's builder throws on null values.
     */
    private
    Provider<AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.Factory>
            authActivitySubcomponentFactoryProvider;

    /**
     * Provider of the factory for AuthFollowUpFragment's subcomponent. The map stores this
     * provider itself and does not call get on it, so no factory is created until a caller asks
     * this provider for one.
     */
    private
    Provider<AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.Factory>
            authFollowUpFragmentSubcomponentFactoryProvider;

    /**
     * The module is named AuthenticationDaggerModule_AuthProvider, but the map entry's key is
     * AuthProviderSelectionFragment.class. The key, not the module name, decides which class this
     * factory serves, so renaming the module changes nothing in the lookup.
     */
    private
    Provider<AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.Factory>
            authProviderSelectionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the CODmvItemInfoFragment subcomponent factory. The module class spells the
     * name CoDMVItemInfoFragment and the fragment spells it CODmvItemInfoFragment. Only the
     * fragment class is used as the map key, so the spelling difference has no effect on lookup.
     */
    private
    Provider<CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.Factory>
            cODmvItemInfoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the CODmvItemTypeFragment subcomponent factory, registered in the map under
     * CODmvItemTypeFragment.class. If this field is renamed, the matching put call in the map
     * builder must be renamed with it, or the class will not compile.
     */
    private
    Provider<CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.Factory>
            cODmvItemTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for COProtectionPlansFragment's subcomponent factory. A lookup by
     * COProtectionPlansFragment.class returns this provider, and calling get on it yields the
     * factory declared in CheckoutDaggerModule_CoProtectionPlansFragment.
     */
    private
    Provider<CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.Factory>
            cOProtectionPlansFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the ChangePasswordFragment subcomponent factory from
     * ProfileViewDaggerModule_ChangePasswordFragment. The map places it among the profile-flow
     * entries, keyed by ChangePasswordFragment.class.
     */
    private
    Provider<ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>
            changePasswordFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ChatDialogFragment's subcomponent factory, keyed by ChatDialogFragment.class in
     * the map. Giving the same class a second key in the builder would make build throw
     * IllegalArgumentException, so each class appears once.
     */
    private
    Provider<ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent.Factory>
            chatDialogFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the chat messages screen's subcomponent factory. The module is named
     * ChatDaggerModule_ChatMessage, while the map key is ChatMessagesActivity.class.
     */
    private
    Provider<ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent.Factory>
            chatMessagesActivitySubcomponentFactoryProvider;

    /**
     * Provider of the CongratsActivity subcomponent factory. It sits in a module named
     * CheckoutDaggerModule_ReservationSuccessActivity, yet the map keys it by
     * CongratsActivity.class. A lookup by any other class will not reach this provider.
     */
    private
    Provider<CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.Factory>
            congratsActivitySubcomponentFactoryProvider;

    /**
     * Provider for ConnectBankFragment's subcomponent factory, registered under
     * ConnectBankFragment.class alongside the other earnings entries in the map.
     */
    private
    Provider<EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.Factory>
            connectBankFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the CreateAccountFragment subcomponent factory, declared in
     * AuthenticationDaggerModule_CreateAccount. The map keys it by CreateAccountFragment.class,
     * next to the other sign-in screens.
     */
    private
    Provider<AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.Factory>
            createAccountFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the DeactivateListingFragment subcomponent factory. It is distinct from the
     * DeactivatedListActivity provider below: one serves a fragment, the other an activity, and
     * each has its own map key.
     */
    private
    Provider<ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent.Factory>
            deactivateListingFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the DeactivatedListActivity subcomponent factory, keyed by
     * DeactivatedListActivity.class. Keeping it separate from the DeactivateListingFragment
     * provider lets the two classes resolve to different factories.
     */
    private
    Provider<ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent.Factory>
            deactivatedListActivitySubcomponentFactoryProvider;

    /**
     * Provider for DebugActivity's subcomponent factory, nested in AppDaggerModule_DebugActivity.
     * The map keys it by DebugActivity.class, and the map builder always includes this entry.
     */
    private
    Provider<AppDaggerModule_DebugActivity.DebugActivitySubcomponent.Factory>
            debugActivitySubcomponentFactoryProvider;

    /**
     * Provider for the DebugComposeActivity subcomponent factory. It has its own entry, separate
     * from DebugActivity, because the map matches exact classes only. A lookup by
     * DebugComposeActivity.class never falls back to the DebugActivity entry.
     */
    private
    Provider<AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.Factory>
            debugComposeActivitySubcomponentFactoryProvider;

    /**
     * Provider for DeclineFragment's subcomponent factory, declared in
     * ListingDaggerModule_DeclineFragment. The map registers it under DeclineFragment.class among
     * the reservation entries.
     */
    private
    Provider<ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent.Factory>
            declineFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the DeepLinkActivity subcomponent factory, registered under
     * DeepLinkActivity.class in the map. Like every other entry, it is read when the map is built,
     * so it must already be set at that point.
     */
    private
    Provider<AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory>
            deepLinkActivitySubcomponentFactoryProvider;

    /**
     * Provider for EarningsActivity's subcomponent factory, keyed by EarningsActivity.class. It
     * comes from EarningsDaggerModule_EarningsActivity, not from the module that supplies
     * EarningsTabFragment.
     */
    private
    Provider<EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.Factory>
            earningsActivitySubcomponentFactoryProvider;

    /**
     * Provider for EarningsTabFragment's subcomponent factory. The map gives the tab fragment and
     * EarningsActivity separate keys, so each resolves to its own factory.
     */
    private
    Provider<EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.Factory>
            earningsTabFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the EditListingActivity subcomponent factory from
     * ListingDaggerModule_EditListingActivity. The map keys it by EditListingActivity.class.
     */
    private
    Provider<ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent.Factory>
            editListingActivitySubcomponentFactoryProvider;

    /**
     * Provider for EditPaymentFragment's subcomponent factory. Its module is named
     * RentalsDaggerModule_RentalEditPaymentFragment, but the map key is EditPaymentFragment.class
     * from the rental details package.
     */
    private
    Provider<RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.Factory>
            editPaymentFragmentSubcomponentFactoryProvider;

    /**
     * Provider for EditPrivateProfileActivity's subcomponent factory, keyed by
     * EditPrivateProfileActivity.class. It is one of several separate profile-editing entries,
     * each resolving its own class.
     */
    private
    Provider<ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.Factory>
            editPrivateProfileActivitySubcomponentFactoryProvider;

    /**
     * Provider for the EditProfileFlowActivity subcomponent factory. The activity's own key maps
     * to this provider, while the flow's step fragments, such as ChangePasswordFragment, are
     * registered under their own classes with their own providers.
     */
    private
    Provider<ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.Factory>
            editProfileFlowActivitySubcomponentFactoryProvider;

    /**
     * Provider for EditPublicProfileActivity's subcomponent factory. It stays separate from
     * EditPublicProfileFragment's provider because the activity and the fragment are different map
     * keys.
     */
    private
    Provider<ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.Factory>
            editPublicProfileActivitySubcomponentFactoryProvider;

    /**
     * Provider for EditPublicProfileFragment's subcomponent factory, keyed by
     * EditPublicProfileFragment.class. It is the counterpart of the EditPublicProfileActivity
     * provider, for the fragment class.
     */
    private
    Provider<ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.Factory>
            editPublicProfileFragmentSubcomponentFactoryProvider;

    // Maps each injectable class to the provider of its subcomponent factory.
    private
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()
    {
        // Builds a new immutable map on every call. The 124 only presizes the builder, and the map
        // holds exactly the entries put. Each raw Provider cast is needed because generic types
        // are invariant, so a provider of one specific factory type cannot be stored directly as
        // Provider<AndroidInjector.Factory<?>>. The builder throws NullPointerException on a null
        // provider, and build throws IllegalArgumentException on a repeated key. Two
        // SizeGuideActivity classes appear: the listings one, written fully qualified because the
        // simple name is already imported from search, and the search one. They are different
        // keys, so each has its own provider.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                124)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                .put(EmailConfirmationActivity.class,
                        (Provider) emailConfirmationActivitySubcomponentFactoryProvider)
                .put(DeepLinkActivity.class, (Provider) deepLinkActivitySubcomponentFactoryProvider)
                .put(AppFirebaseMessagingService.class,
                        (Provider) appFirebaseMessagingServiceSubcomponentFactoryProvider)
                .put(DebugActivity.class, (Provider) debugActivitySubcomponentFactoryProvider)
                .put(DebugComposeActivity.class, (Provider) debugComposeActivitySubcomponentFactoryProvider)
                .put(HostDashboardFragment.class, (Provider) hostDashboardFragmentSubcomponentFactoryProvider)
                .put(EmailLoginFragment.class, (Provider) emailLoginFragmentSubcomponentFactoryProvider)
                .put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentFactoryProvider)
                .put(CreateAccountFragment.class, (Provider) createAccountFragmentSubcomponentFactoryProvider)
                .put(AuthProviderSelectionFragment.class,
                        (Provider) authProviderSelectionFragmentSubcomponentFactoryProvider)
                .put(HostOnboardingFragment.class,
                        (Provider) hostOnboardingFragmentSubcomponentFactoryProvider)
                .put(AuthFollowUpFragment.class, (Provider) authFollowUpFragmentSubcomponentFactoryProvider)
                .put(InitialRoleSelectionFragment.class,
                        (Provider) initialRoleSelectionFragmentSubcomponentFactoryProvider)
                .put(ForgotPasswordEmailEntryFragment.class,
                        (Provider) forgotPasswordEmailEntryFragmentSubcomponentFactoryProvider)
                .put(EstimationCalculatorFragment.class,
                        (Provider) estimationCalculatorFragmentSubcomponentFactoryProvider)
                .put(SignupConfirmationFragment.class,
                        (Provider) signupConfirmationFragmentSubcomponentFactoryProvider)
                .put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider)
                .put(ChatMessagesActivity.class, (Provider) chatMessagesActivitySubcomponentFactoryProvider)
                .put(InboxTabFragment.class, (Provider) inboxTabFragmentSubcomponentFactoryProvider)
                .put(ReservationsListFragment.class,
                        (Provider) reservationsListFragmentSubcomponentFactoryProvider)
                .put(ChatDialogFragment.class, (Provider) chatDialogFragmentSubcomponentFactoryProvider)
                .put(LordeLinFragment.class,
                        (Provider) lordeLinFragmentSubcomponentFactoryProvider)
                .put(PrivaDorFragment.class,
                        (Provider) privaDorFragmentSubcomponentFactoryProvider)
                .put(ReservationStartDateFragment.class,
                        (Provider) reservationStartDateFragmentSubcomponentFactoryProvider)
                .put(ReservationCheckoutFlowActivity.class,
                        (Provider) reservationCheckoutFlowActivitySubcomponentFactoryProvider)
                .put(ReservationCheckoutStorageInventoryFragment.class,
                        (Provider) reservationCheckoutStorageInventoryFragmentSubcomponentFactoryProvider)
                .put(ReservationCheckoutTellUsMoreFragment.class,
                        (Provider) reservationCheckoutTellUsMoreFragmentSubcomponentFactoryProvider)
                .put(ReservationCheckoutConfirmAndPayFragment.class,
                        (Provider) reservationCheckoutConfirmAndPayFragmentSubcomponentFactoryProvider)
                .put(CongratsActivity.class, (Provider) congratsActivitySubcomponentFactoryProvider)
                .put(ReservationRentalDurationFragment.class,
                        (Provider) reservationRentalDurationFragmentSubcomponentFactoryProvider)
                .put(CODmvItemTypeFragment.class, (Provider) cODmvItemTypeFragmentSubcomponentFactoryProvider)
                .put(CODmvItemInfoFragment.class, (Provider) cODmvItemInfoFragmentSubcomponentFactoryProvider)
                .put(COProtectionPlansFragment.class,
                        (Provider) cOProtectionPlansFragmentSubcomponentFactoryProvider)
                .put(EarningsTabFragment.class, (Provider) earningsTabFragmentSubcomponentFactoryProvider)
                .put(StripeIntroFragment.class,
                        (Provider) stripeIntroFragmentSubcomponentFactoryProvider)
                .put(InitialLoadingFragment.class,
                        (Provider) initialLoadingFragmentSubcomponentFactoryProvider)
                .put(ReservationPayoutsFragment.class,
                        (Provider) reservationPayoutsFragmentSubcomponentFactoryProvider)
                .put(PayoutHistoryFragment.class,
                        (Provider) payoutHistoryFragmentSubcomponentFactoryProvider)
                .put(ConnectBankFragment.class,
                        (Provider) connectBankFragmentSubcomponentFactoryProvider)
                .put(MonthlyBreakdownFragment.class,
                        (Provider) monthlyBreakdownFragmentSubcomponentFactoryProvider)
                .put(EarningsActivity.class, (Provider) earningsActivitySubcomponentFactoryProvider)
                .put(LQPBioFragment.class, (Provider) lQPBioFragmentSubcomponentFactoryProvider)
                .put(LQPVerificationFragment.class,
                        (Provider) lQPVerificationFragmentSubcomponentFactoryProvider)
                .put(LQCompleteFragment.class, (Provider) lQCompleteFragmentSubcomponentFactoryProvider)
                .put(LQConfirmationFragment.class,
                        (Provider) lQConfirmationFragmentSubcomponentFactoryProvider)
                .put(HostCancelReservationFragment.class,
                        (Provider) hostCancelReservationFragmentSubcomponentFactoryProvider)
                .put(LQDescExampleFragment.class, (Provider) lQDescExampleFragmentSubcomponentFactoryProvider)
                .put(LQNameFragment.class, (Provider) lQNameFragmentSubcomponentFactoryProvider)
                .put(LQPhotoUploadFragment.class, (Provider) lQPhotoUploadFragmentSubcomponentFactoryProvider)
                .put(LQReminderFragment.class, (Provider) lQReminderFragmentSubcomponentFactoryProvider)
                .put(LQPPhotoFragment.class, (Provider) lQPPhotoFragmentSubcomponentFactoryProvider)
                .put(LQQuickMoveInFragment.class,
                        (Provider) lQQuickMoveInFragmentSubcomponentFactoryProvider)
                .put(LQAccessFragment.class, (Provider) lQAccessFragmentSubcomponentFactoryProvider)
                .put(LQSizeFragment.class, (Provider) lQSizeFragmentSubcomponentFactoryProvider)
                .put(LQSitePrepFragment.class, (Provider) lQSitePrepFragmentSubcomponentFactoryProvider)
                .put(LQTypeFragment.class, (Provider) lQTypeFragmentSubcomponentFactoryProvider)
                .put(com.gardarel.listings.preview.sizeguide.SizeGuideActivity.class,
                        (Provider) sizeGuideActivitySubcomponentFactoryProvider)
                .put(LQDescriptionFragment.class,
                        (Provider) lQDescriptionFragmentSubcomponentFactoryProvider)
                .put(LQAddressFragment.class, (Provider) lQAddressFragmentSubcomponentFactoryProvider)
                .put(CynoMexFragment.class, (Provider) cynoMexFragmentSubcomponentFactoryProvider)
                .put(LQSectionFragment.class, (Provider) lQSectionFragmentSubcomponentFactoryProvider)
                .put(LQAddressMapFragment.class, (Provider) lQAddressMapFragmentSubcomponentFactoryProvider)
                .put(ListingReviewFragment.class,
                        (Provider) listingReviewFragmentSubcomponentFactoryProvider)
                .put(ListingsTabFragment.class, (Provider) listingsTabFragmentSubcomponentFactoryProvider)
                .put(EditListingActivity.class, (Provider) editListingActivitySubcomponentFactoryProvider)
                .put(LQPreStartActivity.class, (Provider) lQPreStartActivitySubcomponentFactoryProvider)
                .put(PublicListingActivity.class,
                        (Provider) publicListingActivitySubcomponentFactoryProvider)
                .put(ListingDetailFragment.class,
                        (Provider) listingDetailFragmentSubcomponentFactoryProvider)
                .put(ReservationInitialLoadingFragment.class,
                        (Provider) reservationInitialLoadingFragmentSubcomponentFactoryProvider)
                .put(ReservationActivity.class, (Provider) reservationActivitySubcomponentFactoryProvider)
                .put(ReservationDetailFragment.class,
                        (Provider) reservationDetailFragmentSubcomponentFactoryProvider)
                .put(RenterReviewsFragment.class, (Provider) renterReviewsFragmentSubcomponentFactoryProvider)
                .put(HostCongratsFragment.class, (Provider) hostCongratsFragmentSubcomponentFactoryProvider)
                .put(EvictionConfirmationFragment.class,
                        (Provider) evictionConfirmationFragmentSubcomponentFactoryProvider)
                .put(DeclineFragment.class, (Provider) declineFragmentSubcomponentFactoryProvider)
                .put(HostEndReservationFragment.class,
                        (Provider) hostEndReservationFragmentSubcomponentFactoryProvider)
                .put(DeactivatedListActivity.class,
                        (Provider) deactivatedListActivitySubcomponentFactoryProvider)
                .put(DeactivateListingFragment.class,
                        (Provider) deactivateListingFragmentSubcomponentFactoryProvider)
                .put(ListingQuestionnaireActivity.class,
                        (Provider) listingQuestionnaireActivitySubcomponentFactoryProvider)
                .put(LQInitialLoadingFragment.class,
                        (Provider) lQInitialLoadingFragmentSubcomponentFactoryProvider)
                .put(LQIntroFragment.class, (Provider) lQIntroFragmentSubcomponentFactoryProvider)
                .put(LQBasePriceFragment.class, (Provider) lQBasePriceFragmentSubcomponentFactoryProvider)
                .put(LQWelcomeFragment.class, (Provider) lQWelcomeFragmentSubcomponentFactoryProvider)
                .put(LQVouchesFragment.class, (Provider) lQVouchesFragmentSubcomponentFactoryProvider)
                .put(LQReferralFragment.class, (Provider) lQReferralFragmentSubcomponentFactoryProvider)
                .put(LQObvaRioFragment.class, (Provider) lQObvaRioFragmentSubcomponentFactoryProvider)
                .put(PublicProfileActivity.class,
                        (Provider) publicProfileActivitySubcomponentFactoryProvider)
                .put(PublicProfileFragment.class, (Provider) publicProfileFragmentSubcomponentFactoryProvider)
                .put(EditProfileFlowActivity.class,
                        (Provider) editProfileFlowActivitySubcomponentFactoryProvider)
                .put(ProfilePhoneEntryFragment.class,
                        (Provider) profilePhoneEntryFragmentSubcomponentFactoryProvider)
                .put(ChangePasswordFragment.class,
                        (Provider) changePasswordFragmentSubcomponentFactoryProvider)
                .put(ProfileCodeVerificationFragment.class,
                        (Provider) profileCodeVerificationFragmentSubcomponentFactoryProvider)
                .put(ProfileGovtIDFragment.class, (Provider) profileGovtIDFragmentSubcomponentFactoryProvider)
                .put(EditPrivateProfileActivity.class,
                        (Provider) editPrivateProfileActivitySubcomponentFactoryProvider)
                .put(EditPublicProfileActivity.class,
                        (Provider) editPublicProfileActivitySubcomponentFactoryProvider)
                .put(ProfileTabFragment.class, (Provider) profileTabFragmentSubcomponentFactoryProvider)
                .put(EditPublicProfileFragment.class,
                        (Provider) editPublicProfileFragmentSubcomponentFactoryProvider)
                .put(NotificationSettingsActivity.class,
                        (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
                .put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider)
                .put(TrackInvitesActivity.class, (Provider) trackInvitesActivitySubcomponentFactoryProvider)
                .put(HowItWorksActivity.class, (Provider) howItWorksActivitySubcomponentFactoryProvider)
                .put(RentalsTabFragment.class, (Provider) rentalsTabFragmentSubcomponentFactoryProvider)
                .put(RentalDetailsActivity.class,
                        (Provider) rentalDetailsActivitySubcomponentFactoryProvider)
                .put(RentalDetailFragment.class, (Provider) rentalDetailFragmentSubcomponentFactoryProvider)
                .put(SelectedProtectionPlanInfoFragment.class,
                        (Provider) selectedProtectionPlanInfoFragmentSubcomponentFactoryProvider)
                .put(RentalInventoryFragment.class,
                        (Provider) rentalInventoryFragmentSubcomponentFactoryProvider)
                .put(PriceDetailsFragment.class, (Provider) priceDetailsFragmentSubcomponentFactoryProvider)
                .put(RentalNextStepsFragment.class,
                        (Provider) rentalNextStepsFragmentSubcomponentFactoryProvider)
                .put(EditPaymentFragment.class, (Provider) editPaymentFragmentSubcomponentFactoryProvider)
                .put(RentalCancelFragment.class, (Provider) rentalCancelFragmentSubcomponentFactoryProvider)
                .put(RentalsCancelReasonFragment.class,
                        (Provider) rentalsCancelReasonFragmentSubcomponentFactoryProvider)
                .put(ElreTiaFragment.class, (Provider) elreTiaFragmentSubcomponentFactoryProvider)
                .put(SearchTabFragment.class, (Provider) searchTabFragmentSubcomponentFactoryProvider)
                .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
                .put(SearchResultsFragment.class, (Provider) searchResultsFragmentSubcomponentFactoryProvider)
                .put(SQVehicleSizePickerFragment.class,
                        (Provider) sQVehicleSizePickerFragmentSubcomponentFactoryProvider)
                .put(SQVehicleSizeFragment.class, (Provider) sQVehicleSizeFragmentSubcomponentFactoryProvider)
                .put(SQTypeGroupingFragment.class,
                        (Provider) sQTypeGroupingFragmentSubcomponentFactoryProvider)
                .put(SQVehicleExposureFragment.class,
                        (Provider) sQVehicleExposureFragmentSubcomponentFactoryProvider)
                .put(SortAndFilterFragment.class,
                        (Provider) sortAndFilterFragmentSubcomponentFactoryProvider)
                .put(SQSelfStorageSizeFragment.class,
                        (Provider) sQSelfStorageSizeFragmentSubcomponentFactoryProvider)
                .put(SizeGuideActivity.class, (Provider) sizeGuideActivitySubcomponentFactoryProvider2)
                .build();
    }

}
