/*
 * Models each kind of row on a listing review list as one case of a sealed type, so a `when` over
 * it can cover every case; most cases carry display values plus a no-argument click callback.
 */
package com.gardarel.listings.edit.review

import com.gardarel.models.ListingFeatureType
import com.gardarel.models.Photo
import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class ListingReviewItem {
    data class ReviewActionRow(
        val text: String,
        val colorRes: Int,
        val onClickAction: () -> Unit
    ) : ListingReviewItem()

    /**
     * Holds no data, so one shared object stands for every such row.
     */
    object CannotDeactivateListing : ListingReviewItem()

    data class ReactivateListingCard(
        val onClickAction: () -> Unit
    ) : ListingReviewItem()

    /**
     * Only value, canEdit and the callback must be given; both flags default to false and corners
     * to square.
     */
    data class SimpleItem(
        val title: Int,
        val value: String,
        val highlightRow: Boolean = false,
        val isPlaceholderText: Boolean = false,
        val canEdit: Boolean,
        val cornerConfiguration: CornerConfiguration = CornerConfiguration.Square,
        val onClickAction: () -> Unit
    ) : ListingReviewItem()

    data class FeaturesItem(
        val features: List<ListingFeatureType>,
        val canEdit: Boolean,
        val onClickAction: () -> Unit
    ) : ListingReviewItem()

    data class PhotosItem(
        val photos: List<Photo>,
        val canEdit: Boolean,
        val onClickAction: () -> Unit
    ) : ListingReviewItem()

    /**
     * As a data class, two spacers with the same name compare equal.
     */
    data class DividerSpace(
        val name: String
    ) : ListingReviewItem()
}
