/*
 * Turns each resolved DeepLinkAction into navigation from the hosting DeepLinkActivity, mostly by
 * delegating to that activity's appCoordinator. The handler is itself a (DeepLinkAction) -> Unit,
 * so it can be passed to anything that accepts such a function and called once per action. Most
 * branches run in the same order: openPermissionRequest with false, false, then one coordinator
 * call for the target, then finish. A few branches skip the first or last step, and the email
 * branch starts its screen directly with an Intent.
 */
package com.gardarel.android.deeplink

import android.content.Intent
import android.util.Log
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import deeplink.DeepLinkErrorHandler

/**
 * Holds only the activity; every branch reads appCoordinator from it at call time and finishes or
 * keeps that same activity.
 */
class DeepLinkActionHandler(private val activity: DeepLinkActivity) : (DeepLinkAction) -> Unit {
    override fun invoke(action: DeepLinkAction) {
        Log.d("DeepLink", "Deep Link Action is $action")
        // The when is a statement, so each branch only runs side effects and returns nothing;
        // branches without a finish call leave DeepLinkActivity running after the coordinator
        // call.
        when (action) {
            is DeepLinkAction.OpenPublicProfileScreen -> {
                // Only the userId from the action is passed on, and no permission request is made
                // on this path.
                activity.appCoordinator.openCalendarForListing(activity, action.userId)
                activity.finish()
            }
            DeepLinkAction.OpenHomeScreen -> {
                // Finishes the caller, unlike the branches below that pass false.
                activity.appCoordinator.openPermissionRequest(activity, true, false)
                activity.finish()
            }
            DeepLinkAction.OpenSplashScreen -> {
                // The activity is finished on the next line whatever finishAndReturn does with it,
                // so the deep-link screen always closes on this path.
                activity.appCoordinator.finishAndReturn(activity)
                activity.finish()
            }
            is DeepLinkAction.OpenInBrowser -> {
                // The raw uri goes to the coordinator together with a DeepLinkErrorHandler that
                // wraps this same activity.
                activity.appCoordinator.openDeepLinkUri(activity, action.uri, DeepLinkErrorHandler(activity))
                // finishAndRemoveTask also drops the task from recents, unlike the plain finish in
                // every other branch; this is the only branch that uses it.
                activity.finishAndRemoveTask()
            }
            is DeepLinkAction.OpenEmailVerificationScreen ->
                activity.run {
                    val confirmationToken = action.confirmationToken
                    val intent = Intent(activity, EmailConfirmationActivity::class.java)
                    // The "confirmationToken" key string is the only link between the two screens,
                    // so renaming it here has to be matched where the extra is read.
                    intent.putExtra("confirmationToken", confirmationToken)
                    // No appCoordinator call and no permission request happen here; the screen is
                    // started straight from the activity.
                    activity.startActivity(intent)
                    // Inside run the activity is the receiver, so this bare finish() is
                    // activity.finish() and runs after the confirmation screen is started.
                    finish()
                }
            DeepLinkAction.OpenEarningsSubtabScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openAccountDeletion()
                activity.finish()
            }
            is DeepLinkAction.OpenAppToConnectBankAccount -> {
                // The code and state from the action are forwarded unchanged, with no permission
                // request first.
                activity.appCoordinator.handleDeepLink(activity,
                        action.code,
                        action.state)
                activity.finish()
            }
            is DeepLinkAction.ContinueListingDraft ->
                activity.appCoordinator.handleNotificationLink(activity, action.draftId)

            is DeepLinkAction.OpenChatScreen ->
                action.startChatDependencies.let {
                    // Navigation is prepared before the chat opens.
                    activity.appCoordinator.openPermissionRequest(activity, false, false)
                    // The fourth argument is fixed to null and the last to false; every other
                    // argument comes from startChatDependencies.
                    activity.appCoordinator.openListingEditor(activity,
                        it.conversationId,
                        it.correspondentUserId,
                        null,
                        it.prepopulatedMessage,
                        it.prepopulatedListings,
                        false)
                    // Being inside the let block, finish runs only after openListingEditor
                    // returns.
                    activity.finish()
                }
            DeepLinkAction.OpenInboxTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openLogin()
                activity.finish()
            }
            DeepLinkAction.OpenListingsTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openNotifications()
                activity.finish()
            }
            DeepLinkAction.OpenReferralPage -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // This branch, StartListingCreationFlow, OpenNotificationPreferences and
                // ContinueListingDraft call no finish, so DeepLinkActivity stays alive after the
                // coordinator call.
                activity.appCoordinator.openTermsPage(activity, true)
            }
            DeepLinkAction.StartListingCreationFlow -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // closeCurrentScreen receives the activity itself; no separate finish follows.
                activity.appCoordinator.closeCurrentScreen(activity)
            }
            is DeepLinkAction.OpenRentalDetailScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // Only the reservation's id is passed here, whereas OpenReservationDetailScreen
                // below passes the whole reservation object.
                activity.appCoordinator.openBookingStep(activity, action.reservation.id)
                activity.finish()
            }
            is DeepLinkAction.OpenReservationDetailScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openReservationDetails(activity, action.reservation)
                activity.finish()
            }
            is DeepLinkAction.OpenReservationDetailScreenAndApprove -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // The reservationId from the action is passed as the second argument.
                activity.appCoordinator.openUserProfile(activity, action.reservationId)
                activity.finish()
            }
            is DeepLinkAction.OpenPasswordResetScreen -> {
                // The reset code is forwarded without a permission request.
                activity.appCoordinator.handleReferralLink(activity, action.resetCode)
                activity.finish()
            }
            is DeepLinkAction.OpenListingsDetailPage -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // The listingId is followed by four nulls; OpenVariationRedListingDetailPage below
                // has the same shape with openFilteredListings.
                activity.appCoordinator.openSortedListings(activity, action.listingId, null, null, null, null)
                activity.finish()
            }
            DeepLinkAction.OpenRentalsTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openTripsTab()
                activity.finish()
            }
            is DeepLinkAction.OpenEditListingHomeScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.launchForResultWithId(activity, action.listingId, null, null)
                activity.finish()
            }
            is DeepLinkAction.OpenEditListingItemPage -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // Both edit-listing branches use launchForResultWithId; this one fills the third
                // argument with screenName, while the home-screen branch passes null there.
                activity.appCoordinator.launchForResultWithId(activity, action.listingId, action.screenName, null)
                activity.finish()
            }
            DeepLinkAction.OpenRenterPaymentMethodScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openHelpCenter(activity)
                activity.finish()
            }
            DeepLinkAction.OpenTopHostSubtab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openSavedSearches()
                activity.finish()
            }
            DeepLinkAction.OpenHostReviewsSubtab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openBookingHistory()
                activity.finish()
            }
            DeepLinkAction.OpenPerformanceTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openTour()
                activity.finish()
            }
            is DeepLinkAction.OpenNotificationPreferences -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openDocumentViewer(activity, true)
            }
            is DeepLinkAction.OpenMelsaLixUpdatesScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                // The uri is converted with toString before it is passed, as in the
                // OpenValreBexUpdatesScreen branch.
                activity.appCoordinator.handleInviteLink(activity, action.uri.toString())
                activity.finish()
            }
            is DeepLinkAction.OpenValreBexUpdatesScreen -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.handleUserLink(activity, action.uri.toString())
                activity.finish()
            }
            is DeepLinkAction.OpenLoginProviderAndContinueDeeplink -> {
                // Passes null as the second argument and true as the last. The activity is not
                // finished here.
                activity.appCoordinator.handleDeepLinkWithFlag(activity, null, action.uri.toString(), true)
            }
            is DeepLinkAction.OpenVariationRedListingDetailPage -> {
                // Unlike the listings detail branch, no openPermissionRequest precedes this call.
                activity.appCoordinator.openFilteredListings(activity, action.variationId, null, null, null, null)
                activity.finish()
            }
            DeepLinkAction.OpenHostPublishedListingsSubtab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openEditProfile()
                activity.finish()
            }
            DeepLinkAction.OpenHostUnpublishedListingsSubtab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openCalendar()
                activity.finish()
            }
            DeepLinkAction.OpenHostActiveReservationTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openLanding()
                activity.finish()
            }
            DeepLinkAction.OpenHostHistoricalReservationTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openMessages()
                activity.finish()
            }
            DeepLinkAction.OpenHostPendingReservationTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openHomeScreen()
                activity.finish()
            }
            DeepLinkAction.OpenHostReservationMgmtTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openOnboarding()
                activity.finish()
            }
            DeepLinkAction.OpenEditPublicProfilePage -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openSupport(activity)
                activity.finish()
            }
            DeepLinkAction.OpenHostAccountTab -> {
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openMyListings()
                activity.finish()
            }

            is DeepLinkAction.OpenElsaVex -> {
                // action.source goes to openUrlInBrowser with no error handler, and a plain finish
                // follows, unlike the OpenInBrowser branch.
                activity.appCoordinator.openUrlInBrowser(activity, action.source)
                activity.finish()
            }
        }
    }
}
