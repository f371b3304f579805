/*
 * Defines the rows of the search results list as a closed hierarchy: a listing row whose text,
 * colors and badge flags are already computed for display, or a single empty-state marker used
 * when a search returns no listings.
 */
package com.gardarel.search

import androidx.annotation.ColorInt

sealed class SearchResultsListItem {
    data class SearchResultsItem(
        val listingId: Int,
        val listingIndex: Int,
        val hostProfile: String?,
        val hostInitials: String,
        val hostName: String,
        val photos: List<String>?,
        val location: String,
        val featuredPrice: String?,
        val showFullPrice: Boolean,
        val fullPrice: String,
        val title: String,
        val hasDiscount: Boolean,
        val rating: String?,
        @ColorInt val featuredPriceTextColor: Int,
        val superHostBadge: Boolean,
        val firstMonthDiscountBadge: Boolean,
        val quickMoveIn: Boolean,
        val showCarouselPagingIndicator: Boolean
    ) : SearchResultsListItem()

    object EmptyStateItem : SearchResultsListItem()
}
