package com.gardarel.profile.publicview

import app.profile.badges.AboutRowModel
import app.profile.badges.BasicInfoModel
import app.profile.badges.ListingCardModel
import app.profile.badges.ListingsSummaryModel
import app.profile.badges.PublicProfileVerificationBadgesModel
import app.profile.badges.ReviewModel
import app.profile.badges.ReviewSummaryModel
import com.airbnb.epoxy.TypedEpoxyController

/**
 * Builds one model per row, in list order. Null data builds nothing.
 */
class PublicProfileController : TypedEpoxyController<List<PublicProfileRow>>() {

    override fun buildModels(data: List<PublicProfileRow>?) {
        data?.forEach { row ->
            when (row) {
                is PublicProfileRow.BasicInfoRow -> {
                    // Fixed ids assume at most one row of each of these kinds per list.
                    BasicInfoModel(row)
                        .id("BasicInfo").addTo(this)
                }

                is PublicProfileRow.VerifiedBadgeRow -> {
                    PublicProfileVerificationBadgesModel(row)
                        .id("VerificationBadges").addTo(this)
                }

                is PublicProfileRow.AboutRow -> {
                    AboutRowModel(row)
                        .id("about").addTo(this)
                }

                is PublicProfileRow.ReviewSummaryRow -> {
                    ReviewSummaryModel(row)
                        .id("ReviewSummary").addTo(this)
                }

                is PublicProfileRow.ReviewRow -> {
                    // Reviews and listing cards repeat, so their ids include the row's id to stay
                    // unique and stable across rebuilds, e.g. "review42".
                    ReviewModel(row)
                        .id("review${row.id}").addTo(this)
                }

                is PublicProfileRow.ListingsSummaryRow -> {
                    ListingsSummaryModel(
                        row.listingsSummary
                    ).id("ListingsSummary").addTo(this)
                }

                is PublicProfileRow.ListingCardRow -> {
                    ListingCardModel(row)
                        .id("listing${row.cardData.id}").addTo(this)
                }
            }
        }
    }
}
