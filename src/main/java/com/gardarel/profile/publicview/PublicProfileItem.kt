/*
 * Models each row kind of a public profile list as one subclass of a sealed type, so a when over
 * an item can list every case without an else branch. The data subclasses hold ready-to-show
 * values and compare equal when their fields match.
 */
package com.gardarel.profile.publicview

import com.gardarel.profile.publicview.rows.VerificationBadgesEpoxyModel

sealed class PublicProfileItem {

    data class BasicInfoRow(
        val initials: String,
        val publicName: String,
        val photoUrl: String?,
        val joinedDate: String?
    ) : PublicProfileItem()

    data class VerifiedBadgeRow(
        val hostLevel: VerificationBadgesEpoxyModel.HostLevel?,
        val itemsVerified: String?
    ) : PublicProfileItem()

    data class AboutRow(
        val id: Int,
        val bio: String?,
        val responseTimeText: String?,
        val showMessageButton: Boolean
    ) : PublicProfileItem()

    data class ReviewRow(
        val id: Int,
        val profileUrl: String?,
        val initials: String,
        val publicName: String,
        val stars: Int,
        val timeAgo: String,
        val comment: String
    ) : PublicProfileItem()

    /**
     * Holds the average as a Double, while each ReviewRow carries its stars as a whole Int.
     */
    data class ReviewSummaryRow(
        val avgStars: Double,
        val totalReviews: Int
    ) : PublicProfileItem()

    data class ListingRow(
        val listingId: Int,
        val coverPhotoUrl: String?,
        val name: String,
        val dimension: String,
        val price: String,
        val reserved: Boolean,
        val storageType: String
    ) : PublicProfileItem()

    data class ListingsSummary(val listingsSummary: String) : PublicProfileItem()

    /**
     * Has no fields, so every divider is the same shared instance.
     */
    object DividerRow : PublicProfileItem()
}
