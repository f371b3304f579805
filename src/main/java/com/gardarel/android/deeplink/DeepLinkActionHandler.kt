package com.gardarel.android.deeplink

import android.content.Intent
import android.util.Log
import browser.OpenInBrowserCallback
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity

/**
 * Invoked once per resolved action. Each branch calls the coordinator first and only then finishes
 * the activity, so the next screen is launched from a live activity.
 */
class DeepLinkActionHandler(private val activity: DeepLinkActivity) : (DeepLinkAction) -> Unit {
    override fun invoke(action: DeepLinkAction) {
        Log.d("DeepLink", "Deep Link Action is $action")
        when (action) {
            is DeepLinkAction.OpenPublicProfileScreen -> {
                activity.appCoordinator.openCalendarForListing(activity, action.userId)
                activity.finish()
            }
            DeepLinkAction.OpenHomeScreen -> {
                // Uses prepareNavigation's default arguments, unlike the branches below that pass
                // shouldClearCache = false.
                activity.appCoordinator.prepareNavigation(activity)
                activity.finish()
            }
            DeepLinkAction.OpenSplashScreen -> {
                activity.appCoordinator.finishAndReturn(activity)
                activity.finish()
            }
            is DeepLinkAction.OpenInBrowser -> {
                // The callback is built on this activity, which is then finished.
                activity.appCoordinator.openDeepLinkUri(activity, action.uri, OpenInBrowserCallback(activity))
                // Removes the whole task rather than only finishing, so this activity does not
                // stay in recents or the back stack once the link has been handed off.
                activity.finishAndRemoveTask()
            }
            is DeepLinkAction.OpenEmailVerificationScreen ->
                activity.run {
                    // Inside run, the bare finish() below is this activity's finish.
                    val confirmationToken = action.confirmationToken
                    val intent = Intent(activity, EmailConfirmationActivity::class.java)
                    // Any screen reading this extra must use the same key, or the token arrives as
                    // missing.
                    intent.putExtra("confirmationToken", confirmationToken)
                    activity.startActivity(intent)
                    finish()
                }
            DeepLinkAction.OpenEarningsSubtabScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openAccountDeletion()
                activity.finish()
            }
            is DeepLinkAction.OpenAppToConnectBankAccount -> {
                // The code and state values are passed on in the order they came from the action.
                activity.appCoordinator.handleDeepLink(activity,
                        action.code,
                        action.state)
                activity.finish()
            }
            is DeepLinkAction.ContinueListingDraft ->
                activity.appCoordinator.handleNotificationLink(activity, action.draftId)

            is DeepLinkAction.OpenChatScreen ->
                action.startChatDependencies.let {
                    // Navigation is prepared before the chat opens. The prepopulated fields are
                    // passed by name, so they can be reordered without mixing them up.
                    activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                    activity.appCoordinator.openChat(activity,
                        it.conversationId,
                        it.correspondentUserId,
                        prepopulatedMessage = it.prepopulatedMessage,
                        prepopulatedListings = it.prepopulatedListings)
                    activity.finish()
                }
            DeepLinkAction.OpenInboxTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openRecentlyViewed()
                activity.finish()
            }
            DeepLinkAction.OpenListingsTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openNotifications()
                activity.finish()
            }
            DeepLinkAction.OpenReferralPage -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                // This branch does not finish the activity after opening the page.
                activity.appCoordinator.openTermsPage(activity, true)
            }
            DeepLinkAction.StartListingCreationFlow -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                // This branch does not call activity.finish(); closing is left to
                // closeCurrentScreen.
                activity.appCoordinator.closeCurrentScreen(activity)
            }
            is DeepLinkAction.OpenRentalDetailScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                // Only the reservation's id is passed on, not the whole reservation as in the next
                // branch.
                activity.appCoordinator.openBookingStep(activity, action.reservation.reservationId)
                activity.finish()
            }
            is DeepLinkAction.OpenReservationDetailScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openReservationDetails(activity, action.reservation)
                activity.finish()
            }
            is DeepLinkAction.OpenReservationDetailScreenAndApprove -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openUserProfile(activity, action.reservationId)
                activity.finish()
            }
            is DeepLinkAction.OpenPasswordResetScreen -> {
                activity.appCoordinator.handleReferralLink(activity, action.resetCode)
                activity.finish()
            }
            is DeepLinkAction.OpenListingsDetailPage -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openListingDetail(activity, action.listingId)
                activity.finish()
            }
            DeepLinkAction.OpenRentalsTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openLogin()
                activity.finish()
            }
            is DeepLinkAction.OpenEditListingHomeScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openEditListing(activity, action.listingId)
                activity.finish()
            }
            is DeepLinkAction.OpenEditListingItemPage -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openEditListing(activity, action.listingId, action.screenName)
                activity.finish()
            }
            DeepLinkAction.OpenRenterPaymentMethodScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openHelpCenter(activity)
                activity.finish()
            }
            DeepLinkAction.OpenTopHostSubtab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openSavedSearches()
                activity.finish()
            }
            DeepLinkAction.OpenHostReviewsSubtab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openBookingHistory()
                activity.finish()
            }
            DeepLinkAction.OpenPerformanceTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openTour()
                activity.finish()
            }
            is DeepLinkAction.OpenNotificationPreferences -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                // This branch does not finish the activity after opening the viewer.
                activity.appCoordinator.openDocumentViewer(activity, true)
            }
            is DeepLinkAction.OpenMelsaLixUpdatesScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                // The coordinator takes the link as a string, so the Uri is converted here.
                activity.appCoordinator.handleInviteLink(activity, action.uri.toString())
                activity.finish()
            }
            is DeepLinkAction.OpenValreBexUpdatesScreen -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.handleUserLink(activity, action.uri.toString())
                activity.finish()
            }
            is DeepLinkAction.OpenLoginProviderAndContinueDeeplink -> {
                // Passes null as the second argument and isLoggedIn = true. The activity is not
                // finished here.
                activity.appCoordinator.handleDeepLinkWithFlag(activity, null, uri = action.uri.toString(), isLoggedIn = true)
            }
            is DeepLinkAction.OpenVariationRedListingDetailPage -> {
                activity.appCoordinator.openVariationRedListing(activity, action.variationId)
                activity.finish()
            }
            DeepLinkAction.OpenHostPublishedListingsSubtab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openEditProfile()
                activity.finish()
            }
            DeepLinkAction.OpenHostUnpublishedListingsSubtab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openCalendar()
                activity.finish()
            }
            DeepLinkAction.OpenHostActiveReservationTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openLanding()
                activity.finish()
            }
            DeepLinkAction.OpenHostHistoricalReservationTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openMessages()
                activity.finish()
            }
            DeepLinkAction.OpenHostPendingReservationTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openHomeScreen()
                activity.finish()
            }
            DeepLinkAction.OpenHostReservationMgmtTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openOnboarding()
                activity.finish()
            }
            DeepLinkAction.OpenEditPublicProfilePage -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openSupport(activity)
                activity.finish()
            }
            DeepLinkAction.OpenHostAccountTab -> {
                activity.appCoordinator.prepareNavigation(activity, shouldClearCache = false)
                activity.appCoordinator.openTripsTab()
                activity.finish()
            }

            is DeepLinkAction.OpenElsaVex -> {
                // The action's source is passed as the uri to open.
                activity.appCoordinator.openUrlInBrowser(activity, uri = action.source)
                activity.finish()
            }
        }
    }
}
