/*
 * Listing detail screen that flattens its props into text properties in the listing detail group.
 */
package io

/**
 * Nullable Ints go through toString(), so a null becomes the text "null" and is kept, while
 * nullable Strings are dropped when null.
 */
data class ScreenListingDetailPage(
    val props: ListingDetailScreenViewProperties
) : Screen(
    "listing detail",
    ListingDetailGroup.instance,
    "searchPosition" to props.searchPosition.toString(),
    "listingId" to props.listingId.toString(),
    "hostId" to props.hostId.toString(),
    "isListingHost" to props.isListingHost.toString(),
    "hasPhotos" to props.hasPhotos.toString(),
    "hasFirstMonthDiscount" to props.hasFirstMonthDiscount.toString(),
    "storageType" to props.storageType,
    "city" to props.city,
    "monthlyPrice" to props.monthlyPrice.toString(),
    "searchId" to props.searchId
)
