/*
 * Defines the closed set of row kinds for a public profile screen, each a data class holding only
 * what one row displays, so a renderer can branch over them exhaustively with when. Nullable
 * fields mark optional content such as a photo, bio or review comment.
 */
package com.gardarel.profile.publicview

import app.listing4.ListingCardMapper

sealed class PublicProfileRow {

    data class BasicInfoRow(val initials: String,
                            val publicName: String,
                            val photoUrl: String?): PublicProfileRow()

    /**
     * The click callback is part of the generated equals and hashCode, so two rows with identical
     * text but different lambda instances do not compare equal.
     */
    data class AboutRow(val id: Int,
                        val bio: String?,
                        val responseTimeText: String?,
                        val showMessageButton: Boolean,
                        val onMessageButtonClicked: () -> Unit)
        : PublicProfileRow()

    data class VerifiedBadgeRow(val isTopHost: Boolean, val itemsVerified: String?): PublicProfileRow()

    data class ReviewSummaryRow(val avgStars: Double,
                                val totalReviews: Int) : PublicProfileRow()

    data class ReviewRow(val id: Int,
                         val profileUrl: String?,
                         val initials: String,
                         val publicName: String,
                         val stars: Int,
                         val timeAgo: String,
                         val comment: String?): PublicProfileRow()

    data class ListingsSummary(val listingsSummary: String) : PublicProfileRow()

    /**
     * Pairs a mapped listing card with a reserved flag kept outside that card item.
     */
    data class ListingCardRow(val cardData: ListingCardMapper.ListingResultCardItem,
                              val isReserved: Boolean): PublicProfileRow()
}
