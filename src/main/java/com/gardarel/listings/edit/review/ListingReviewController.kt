/*
 * Turns the review screen's item list into Epoxy rows, adding one model per item in list order;
 * null data builds no rows. Each item type maps to its own row model. The ids come either from
 * item fields or from fixed strings, so row identity between rebuilds depends on those values. The
 * when is the receiver of getExhaustive, which makes it an expression, so the compiler rejects it
 * unless every ListingReviewItem subtype is handled.
 */
package com.gardarel.listings.edit.review

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.R
import com.gardarel.listings.edit.review.rows.ListingReviewActionEpoxyModel
import com.gardarel.listings.edit.review.rows.ListingReviewDisabledActionEpoxyModel
import com.gardarel.listings.edit.review.rows.ListingReviewFeaturesCarouselEpoxyModel
import com.gardarel.listings.edit.review.rows.ListingReviewPhotosCarouselEpoxyModel
import com.gardarel.listings.edit.review.rows.ListingReviewReactivateEpoxyModel
import com.gardarel.listings.edit.review.rows.ListingReviewSimpleEpoxyModel
import com.gardarel.utils.getExhaustive
import com.gardarel.utils.ui.epoxy.BlankSpaceEpoxyModel

class ListingReviewController : TypedEpoxyController<List<ListingReviewItem>>() {
    override fun buildModels(data: List<ListingReviewItem>?) {
        data?.forEach { item ->
            when (item) {
                is ListingReviewItem.SimpleItem -> {
                    // The id is the title, so two simple items with the same title would share an
                    // id.
                    ListingReviewSimpleEpoxyModel(item).id(item.title).addTo(this)
                }
                is ListingReviewItem.PhotosItem -> {
                    // Because the id is fixed, one list can hold only one photos item without an
                    // id clash; the same holds for the features and reactivate rows.
                    ListingReviewPhotosCarouselEpoxyModel(item).id("photos").addTo(this)
                }
                is ListingReviewItem.ReviewActionRow -> {
                    // Action rows are keyed by their text, so each action's text must be distinct.
                    ListingReviewActionEpoxyModel(item).id(item.text).addTo(this)
                }
                is ListingReviewItem.FeaturesItem -> {
                    ListingReviewFeaturesCarouselEpoxyModel(item).id("features").addTo(this)
                }
                is ListingReviewItem.ReactivateListingCard -> {
                    ListingReviewReactivateEpoxyModel(item).id("reactivateCard").addTo(this)
                }
                // This case has no is check, so it matches a single object by equality and shows
                // fixed string resources instead of item data.
                ListingReviewItem.CannotDeactivateListing -> {
                    ListingReviewDisabledActionEpoxyModel(
                        titleRes = R.string.deactivate_listing,
                        subtextRes = R.string.cannot_deactivate_reason
                    ).id("cannotDeactivate").addTo(this)
                }
                is ListingReviewItem.DividerSpace -> {
                    // Divider ids come from name, so several dividers in one list need different
                    // names.
                    BlankSpaceEpoxyModel().id(item.name).addTo(this)
                }
            }.getExhaustive()
        }
    }
}
