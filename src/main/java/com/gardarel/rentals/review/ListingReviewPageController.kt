/*
 * Builds one Epoxy model per review item, choosing the model class by the item's subtype; a null
 * list adds no models.
 */
package com.gardarel.rentals.review

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.rentals.rentalDetails.ListingReviewItem
import com.gardarel.utils.exhaustive

class ListingReviewPageController : TypedEpoxyController<List<ListingReviewItem>>() {
    /**
     * TypedEpoxyController calls this with the list last passed to setData.
     */
    override fun buildModels(data: List<ListingReviewItem>?) {
        data?.forEach { items ->
            when (items) {
                is ListingReviewItem.ReviewSection -> ReviewRatingBarEpoxyModel(items).id("reviewDetails").addTo(this)
                is ListingReviewItem.ListingInfo -> ReviewListingInfoEpoxyModel(items).id("listingDetails").addTo(this)
            }.exhaustive
        }
    }
}
