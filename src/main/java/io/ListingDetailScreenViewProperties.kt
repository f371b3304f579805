/*
 * Holds listing detail values that ScreenListingDetailPage turns into text screen properties; see
 * there how each null is handled.
 */
package io

data class ListingDetailScreenViewProperties(
    val searchPosition: Int?,
    val listingId: Int,
    val hostId: Int,
    val isListingHost: Boolean,
    val hasPhotos: Boolean,
    val hasFirstMonthDiscount: Boolean,
    val storageType: String?,
    val city: String?,
    val monthlyPrice: Int?,
    val isReserved: Boolean,
    val isReservedByRenter: Boolean,
    val searchId: String?
)
