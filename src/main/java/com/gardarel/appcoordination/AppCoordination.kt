/*
 * Declares the app's navigation contract, with one call per screen, main tab, multi-step flow or
 * outside app (browser, map, dialer, email, share sheet), so callers move between screens through
 * this interface. Only shareLink has a body here, and every other member must be implemented
 * elsewhere. The tab calls take no arguments, while screen and intent calls take the Activity or
 * Context to launch from plus the ids or models the target needs.
 */
package com.gardarel.appcoordination

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.User

interface AppCoordination {
    fun navigateToSplashScreen(activity: Activity)

    /**
     * isHost and isRenter are separate flags, so nothing here stops a caller from passing both
     * true or both false.
     */
    fun navigateToAuthProviderSelection(
        activity: Activity,
        isHost: Boolean,
        isRenter: Boolean,
        finish: Boolean = false,
        requestCode: Int? = null,
        isFromCheckoutFlow: Boolean = false,
        correspondentUserName: String? = null
    )

    fun navigateToAuthActivity(activity: Activity, finish: Boolean = false)
    fun navigateToAuthFollowUpScreen(context: Context, user: User, finish: Boolean = false)
    fun navigateToInboxTab()
    fun navigateToListingsTab()
    fun navigateToSearchTab()
    /**
     * The finish flag defaults to true here, while every other defaulted finish parameter in this
     * interface defaults to false, so callers relying on the default get opposite behaviour.
     */
    fun navigateToMainActivity(activity: Activity, finish: Boolean = true, newAccount: Boolean = false)
    fun navigateToLoginScreen(context: Context, email: String? = null, successBannerMessage: String? = null, finish: Boolean = false)
    fun navigateToChatActivity(context: Context, conversationId: Int, correspondentUser: User, inquiryListing: Listing? = null)
    fun navigateToListingDetailActivity(context: Context, listingId: Int, listingPosition: Int? = null)
    fun startEmailDraft(context: Context, recipientEmailAddress: String, subject: String, body: String)
    /**
     * onError is optional, and when it is null the caller has supplied nothing to run if the
     * browser cannot be opened.
     */
    fun openExternalBrowser(context: Context, uri: Uri, onError: (() -> Unit)? = null)
    fun openMap(context: Context, latitude: Double, longitude: Double)
    fun reportProblem(activity: Activity, systemMessage: String)
    fun openAppSystemSettings(context: Context)
    fun openPhoneDialer(context: Context, phoneNumber: String)
    fun navigateToRentalDetailsActivity(context: Context, reservationId: Int)
    fun startReservationCheckout(activity: Activity, listing: Listing, listingPosition: Int? = null)
    fun switchRole(activity: Activity)
    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a system chooser, so the user picks
     * the target app each time. For example, shareTitle null and shareMessage "hi" give an intent
     * carrying only EXTRA_TEXT and a chooser with no custom heading.
     */
    fun shareLink(context: Context, shareTitle: String?, shareMessage: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // The subject extra is added only when a title exists, so receiving apps never see a
            // null subject.
            shareTitle?.let {
                putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            }
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        // The same title, possibly null, becomes the chooser heading; createChooser accepts null
        // and then uses the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, shareTitle)
        context.startActivity(shareIntent)
    }
    fun openEmailApp(context: Context)
    fun createNewListing(activity: Activity)
    fun launchFreshCreateListingFlow(activity: Activity)
    fun launchCreateListingFlowForDraft(activity: Activity, draftId: Long)
    fun launchVerifyAccountFlow(activity: Activity)
    fun navigateToReferralScreen(activity: Activity, finish: Boolean)
    fun openPasswordResetScreen(context: Context, passwordResetCode: String)
    fun openDeepLinkDraftScreen(activity: Activity, draftId: Int)
    fun openSupportChatScreen(context: Context)
    fun openDebugActivity(activity: Activity)
    fun navigateToRentalsTab()
    fun restartApp(activity: Activity)
    fun openMainActivityAfterEmailVerification(activity: Activity, successMessage: String? = null)
    fun navigateToApproveReservation(context: Context, reservationId: Int)
    fun navigateToDeclineReservation(context: Context, reservationId: Int)
    fun navigateToPublicProfile(activity: Activity, userId: Int)
    fun openPayments(requireContext: Context, fromProfileTab: Boolean)
    fun navigateToReservationDetail(context: Context, reservation: Reservation)
    fun openPayoutHistory(activity: Activity)
    /**
     * With only context and url given, history is kept and fallbackToExternalBrowser stays true.
     */
    fun openCustomChromeTab(
        context: Context,
        url: String,
        noHistory: Boolean = false,
        fallbackToExternalBrowser: Boolean = true
    )
    fun openYoutubeWithVideoId(context: Context, videoId: String)
    fun openEarningScreenToConnectStripe(activity: Activity, code: String, state: String)
    fun openDeepLinkEarningsScreen(activity: Activity)

    /**
     * initialDelayMillis is in milliseconds, and uniqueTag names the reminder being scheduled.
     */
    fun scheduleNotificationReminderForSiteVisit(context: Context, uniqueTag: String, initialDelayMillis: Long)
}
