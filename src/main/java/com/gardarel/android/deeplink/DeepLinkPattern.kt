/*
 * Declares a closed catalogue of deep-link routes, each a singleton that carries a path template
 * and the query keys it requires. The class is sealed and every route is an object, so a `when`
 * over DeepLinkPattern can be exhaustive and routes compare by identity. Templates mix literal
 * segments with brace-named ones such as {listingId}.
 */
package com.gardarel.android.deeplink

/**
 * Both properties are read-only; requiredQueryParamKeys defaults to an empty set, so only routes
 * that pass a set carry any keys.
 */
sealed class DeepLinkPattern(
    val expectedPathPattern: String,
    val requiredQueryParamKeys: Set<String> = emptySet()
) {

    object ReservationAndRentalPattern : DeepLinkPattern("/dashboard/{myUserId}/rentals/{listingId}")

    object PublicProfileLinkPattern : DeepLinkPattern("/user/{userId}")

    /**
     * Its three segments set it apart from /become-a-host/start and /become-a-host/intro, which
     * have two.
     */
    object DraftLinkPattern : DeepLinkPattern("/become-a-host/{listingId}/{pageName}")

    object RootLinkPattern : DeepLinkPattern("/")

    object ReferralInvitePattern : DeepLinkPattern("/invite")

    object ConversationPattern :
        DeepLinkPattern("/dashboard/{myUserId}/messages/conversation/{otherUserId}")

    object HostListingTabPattern : DeepLinkPattern("/hosting/listings")

    object HostReservationTabPattern : DeepLinkPattern("/hosting/reservations")

    object HostAccountTabPattern : DeepLinkPattern("/hosting/account")

    object HostEditProfilePagePattern : DeepLinkPattern("/hosting/account/profile")

    object HostReviewsSubtabPattern : DeepLinkPattern("/hosting/performance/reviews")

    object EarningsSubtabPattern : DeepLinkPattern("/hosting/performance/earnings")

    object DashboardTopHostPattern : DeepLinkPattern("/dashboard/{myUserId}/profile/tophost")

    /**
     * Same path as DashboardTopHostPattern without the {myUserId} segment.
     */
    object DashboardTopHostPattern2 : DeepLinkPattern("/dashboard/profile/tophost")

    object DashboardTopHostPattern3 : DeepLinkPattern("/hosting/performance/top-host")

    /**
     * This path is a prefix of the reviews, earnings and top-host paths above, which each add one
     * trailing segment.
     */
    object PerformanceTabPattern : DeepLinkPattern("/hosting/performance")

    object HostPendingReservationTabPattern : DeepLinkPattern("/hosting/reservations/pending")

    object HostActiveReservationTabPattern : DeepLinkPattern("/hosting/reservations/active")

    object HostHistoricalReservationTabPattern : DeepLinkPattern("/hosting/reservations/history")

    object PublishedListingTabPattern : DeepLinkPattern("/hosting/listings/published")

    object UnpublishedListingTabPattern : DeepLinkPattern("/hosting/listings/unpublished")

    object PaymentDashBoardPattern : DeepLinkPattern("/dashboard/profile/payment")

    /**
     * This is the only route with required query keys; every other route keeps the empty default.
     */
    object PaymentDashBoardPattern2 : DeepLinkPattern("/dashboard/profile/private", setOf("code", "state"))

    object PaymentDashBoardPattern3 : DeepLinkPattern("/dashboard/{myUserId}/profile/payment")

    object DashboardListingsPattern : DeepLinkPattern("/dashboard/{myUserId}/listings")

    object DashboardListingsPattern2 : DeepLinkPattern("/dashboard/listings")

    object EditListingPattern : DeepLinkPattern("/dashboard/{myUserId}/listings/edit/{listingId}")

    object RenterEditProfilePagePattern : DeepLinkPattern("/dashboard/profile")

    /**
     * Uses {userId} where the other dashboard routes use {myUserId}, as InboxTabPattern does.
     */
    object AllDraftsPattern : DeepLinkPattern("/dashboard/{userId}/listings/drafts")

    object AllDraftsPattern2 : DeepLinkPattern("/dashboard/listings/drafts")

    object InboxTabPattern : DeepLinkPattern("/dashboard/{userId}/messages/all")

    object InboxTabPattern2 : DeepLinkPattern("/dashboard/messages/all")

    object RentalsTabPattern : DeepLinkPattern("/dashboard/{myUserId}/rentals")

    object RentalsTabPattern2 : DeepLinkPattern("/dashboard/rentals")

    /**
     * This is the only templated path outside the dashboard, user and become-a-host areas.
     */
    object VariationRepListingDetailPattern : DeepLinkPattern("/storage-units-near-me/available/{variationId}")

    object ValreBexUpdates : DeepLinkPattern("/enable-instant-book")

    object MelsaLixUpdates : DeepLinkPattern("/review-pricing-updates")

    object StartLCFPattern : DeepLinkPattern("/become-a-host/start")

    object StartLCFIntroPattern : DeepLinkPattern("/become-a-host/intro")

    object NotificationPreferencesPattern : DeepLinkPattern("/dashboard/{myUserId}/profile/notification-preferences")

    object ElsaVexPattern : DeepLinkPattern("/feedback")
}
