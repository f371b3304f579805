/*
 * Defines every destination a deep link can resolve to as one sealed hierarchy, so a `when` over
 * DeepLinkAction can be checked for exhaustiveness. Each subtype records in activeSessionRequired
 * whether a signed-in session is needed before the action may run. Singleton objects stand for
 * destinations with no data, and data classes carry the identifiers or payload the destination
 * needs.
 */
package com.gardarel.android.deeplink

import android.net.Uri
import app.di.chatviewmodel.StartConversationDependencies
import com.gardarel.models.Reservation

/**
 * The flag defaults to true, so a subtype that calls DeepLinkAction() with no argument requires a
 * session; eight subtypes here rely on that default rather than passing the flag.
 */
sealed class DeepLinkAction(val activeSessionRequired: Boolean = true) {
    object OpenHomeScreen : DeepLinkAction(activeSessionRequired = true)
    object OpenSplashScreen : DeepLinkAction(activeSessionRequired = false)
    /**
     * Data classes get value equality, so two actions with the same variationId compare equal;
     * this and the other identifier-carrying subtypes behave alike.
     */
    data class OpenVariationRedListingDetailPage(val variationId: Int) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenEmailVerificationScreen(val confirmationToken: String) : DeepLinkAction(
        activeSessionRequired = false
    )

    object OpenListingsTab : DeepLinkAction(activeSessionRequired = true)
    data class OpenListingsDetailPage(val listingId: Int) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenEditListingHomeScreen(val listingId: Int) : DeepLinkAction(
        activeSessionRequired = true
    )

    /**
     * Uses the default constructor, so opening an item page requires a session even though
     * OpenListingsDetailPage for the same listingId does not.
     */
    data class OpenEditListingItemPage(val listingId: Int, val screenName: String) : DeepLinkAction()
    object OpenRentalsTab : DeepLinkAction(activeSessionRequired = true)
    object OpenPerformanceTab : DeepLinkAction(activeSessionRequired = true)
    object OpenInboxTab : DeepLinkAction(activeSessionRequired = true)
    object OpenEditPublicProfilePage : DeepLinkAction(activeSessionRequired = true)
    object OpenReferralPage : DeepLinkAction(activeSessionRequired = true)
    object OpenNotificationPreferences : DeepLinkAction(activeSessionRequired = true)

    data class OpenPasswordResetScreen(val resetCode: String) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenAppToConnectBankAccount(val code: String, val state: String) : DeepLinkAction()

    /**
     * Carries the whole Reservation object, while the approve variant below carries only an Int
     * id.
     */
    data class OpenReservationDetailScreen(val reservation: Reservation) : DeepLinkAction()

    data class OpenReservationDetailScreenAndApprove(val reservationId: Int) : DeepLinkAction()

    data class OpenRentalDetailScreen(val reservation: Reservation) : DeepLinkAction()

    /**
     * Holds the complete Uri rather than parsed fields and needs no session, so it can be produced
     * while signed out.
     */
    data class OpenLoginProviderAndContinueDeeplink(val uri: Uri) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenMelsaLixUpdatesScreen(val uri: Uri) : DeepLinkAction()

    data class OpenValreBexUpdatesScreen(val uri: Uri) : DeepLinkAction()
    object OpenHostReservationMgmtTab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostPendingReservationTab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostActiveReservationTab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostHistoricalReservationTab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostAccountTab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostUnpublishedListingsSubtab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostPublishedListingsSubtab : DeepLinkAction(activeSessionRequired = true)
    object OpenHostReviewsSubtab : DeepLinkAction(activeSessionRequired = true)
    object OpenEarningsSubtabScreen : DeepLinkAction(activeSessionRequired = true)

    data class ContinueListingDraft(val draftId: Int) : DeepLinkAction(
        activeSessionRequired = true
    )
    object StartListingCreationFlow : DeepLinkAction(activeSessionRequired = true)
    object OpenRenterPaymentMethodScreen : DeepLinkAction(activeSessionRequired = true)
    object OpenTopHostSubtab : DeepLinkAction(activeSessionRequired = true)

    /**
     * source is nullable, so this action is valid when no source value is present.
     */
    data class OpenElsaVex(val source: String?) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenPublicProfileScreen(val userId: Int) : DeepLinkAction(
        activeSessionRequired = false
    )

    data class OpenChatScreen(val startChatDependencies: StartConversationDependencies) : DeepLinkAction()

    /**
     * Needs no session.
     */
    data class OpenInBrowser(val uri: Uri) : DeepLinkAction(
        activeSessionRequired = false
    )
}
