/*
 * Turns the ordered list of profile rows into Epoxy models, one per row and in list order; a null
 * list builds nothing. Each row's fields are copied into a PublicProfileItem or passed straight
 * through, and the rows' click callbacks are handed to the models. Single rows use fixed ids,
 * while reviews and listings append their own id, so Epoxy can tell items apart and animate
 * changes between builds.
 */
package com.gardarel.profile.publicview

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import com.gardarel.profile.publicview.rows.AboutEpoxyModel
import com.gardarel.profile.publicview.rows.BasicInfoEpoxyModel
import com.gardarel.profile.publicview.rows.ListingEpoxyModel
import com.gardarel.profile.publicview.rows.ListingsSummaryEpoxyModel
import com.gardarel.profile.publicview.rows.ReviewEpoxyModel
import com.gardarel.profile.publicview.rows.ReviewSummaryEpoxyModel
import com.gardarel.profile.publicview.rows.VerificationBadgesEpoxyModel
import app.listing4.ListingCardMapper

class PublicProfileController : TypedEpoxyController<List<PublicProfileRow>>() {

    override fun buildModels(data: List<PublicProfileRow>?) {
        data?.forEach { row ->
            when (row) {
                is PublicProfileRow.BasicInfoRow -> {
                    BasicInfoEpoxyModel(PublicProfileItem.BasicInfoRow(row.initials, row.publicName, row.photoUrl, null))
                        .id("BasicInfo").addTo(this)
                }

                is PublicProfileRow.VerifiedBadgeRow -> {
                    // The host level badge is built only for top hosts. Otherwise null is passed
                    // and only the verified items are given to the model.
                    VerificationBadgesEpoxyModel(
                        if (row.isTopHost) VerificationBadgesEpoxyModel.HostLevel(
                            "Top host", R.color.blue_60_dynamic, R.drawable.ic_ribboncheck, R.color.blue_60_dynamic
                        ) else null,
                        row.itemsVerified
                    ).id("VerificationBadges").addTo(this)
                }

                is PublicProfileRow.AboutRow -> {
                    AboutEpoxyModel(
                        PublicProfileItem.AboutRow(row.id, row.bio, row.responseTimeText, row.showMessageButton),
                        row.onMessageButtonClicked
                    ).id("about").addTo(this)
                }

                is PublicProfileRow.ReviewSummaryRow -> {
                    ReviewSummaryEpoxyModel(PublicProfileItem.ReviewSummaryRow(row.avgStars, row.totalReviews))
                        .id("ReviewSummary").addTo(this)
                }

                is PublicProfileRow.ReviewRow -> {
                    // A null comment becomes an empty string, so the model always receives text.
                    ReviewEpoxyModel(
                        PublicProfileItem.ReviewRow(row.id, row.profileUrl, row.initials, row.publicName, row.stars,
                            row.timeAgo, row.comment.orEmpty())
                    ).id("review${row.id}").addTo(this)
                }

                is PublicProfileRow.ListingsSummary -> {
                    ListingsSummaryEpoxyModel(
                        row.listingsSummary
                    ).id("ListingsSummary").addTo(this)
                }

                is PublicProfileRow.ListingCardRow -> {
                    val card = row.cardData
                    // The card shows a regular monthly figure in both cases. A listing with a
                    // first-month discount displays its undiscounted regular price, not the
                    // discounted one.
                    val price = when (val info = card.priceInfo) {
                        is ListingCardMapper.PriceInfo.RegularPrice -> info.monthlyPrice
                        is ListingCardMapper.PriceInfo.FirstMonthDiscountedPrice -> info.regularMonthlyPrice
                    }
                    // A listing without photos gets a null image, and a missing location becomes
                    // an empty string. The click lambda defers to the card's own onClick.
                    ListingEpoxyModel(
                        PublicProfileItem.ListingRow(card.listingId, card.photos?.firstOrNull(), card.location.orEmpty(), card.size,
                            price, row.isReserved, card.type)
                    ) { card.onClick() }.id("listing${card.listingId}").addTo(this)
                }
            }
        }
    }
}
