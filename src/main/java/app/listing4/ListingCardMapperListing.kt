/*
 * Builds one result card from a Listing, its host and its metadata, filling each card field from
 * the listing and putting defaults in place of missing values. The metadata decides the price
 * variant and the quick move-in, quality score and other storage type fields.
 */
package app.listing4

import animation.FormatUtils
import app.links.resolveStorageType
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.models.firstMonthDiscount
import com.gardarel.models.qualityScore
import com.gardarel.models.quickMoveIn
import com.google.android.gms.maps.model.LatLng
import dates.DateFormatter
import org.joda.time.DateTime

/**
 * Maps one of a host's own listings (the full Listing model, shown on their public profile) to a
 * result card; the host is given, and a listing has no search position or distance.
 */
fun ListingCardMapper.mapToListingResultCardItem(
    listing: Listing,
    user: User,
    topHost: Boolean,
    listingMetadata: List<ListingMetadataItem>,
    onSelectLambda: () -> Unit,
): ListingCardMapper.ListingResultCardItem {
    // A missing monthly price formats as zero, and this one string is the regular price in both
    // price variants.
    val monthlyPrice = FormatUtils.formatCurrency(0, listing.monthlyPrice ?: 0.0)
    // When the metadata marks a first month discount, the card shows halfMonthlyPrice as the
    // discounted price next to the regular price; otherwise it shows only the regular price.
    val priceInfo = if (listingMetadata.firstMonthDiscount()) {
        ListingCardMapper.PriceInfo.FirstMonthDiscountedPrice(
            firstMonthDiscountedPrice = FormatUtils.formatCurrency(0, listing.halfMonthlyPrice ?: 0.0),
            regularMonthlyPrice = monthlyPrice
        )
    } else {
        ListingCardMapper.PriceInfo.RegularPrice(monthlyPrice = monthlyPrice)
    }
    // Fallbacks: null or empty photoUrls become a one-item list of imageUrl, an empty cityState
    // becomes null, a zero rating is hidden, and missing coordinates become 0,0. The new badge
    // shows only when createdAt falls within the last 14 days.
    return ListingCardMapper.ListingResultCardItem(
        listingId = listing.id,
        listingPosition = 0,
        hostProfile = user.profilePhoto?.displayUrl,
        hostName = user.formatName(true),
        photos = listing.photoUrls?.takeIf { it.isNotEmpty() } ?: listOf(listing.imageUrl),
        location = listing.cityState.ifEmpty { null },
        size = "${listing.length}x${listing.width}",
        type = listing.storageTypeLabel.resolveStorageType(
            otherStorageType = listingMetadata.firstOrNull { it.key == "other_storage_type" }?.value
        ),
        priceInfo = priceInfo,
        canStoreVehicle = listing.canStoreVehicle ?: false,
        rating = listing.rating?.takeIf { it != 0.0 }?.let { FormatUtils.formatDecimal(it) },
        newListingBadge = DateFormatter.parseDateTime(listing.createdAt).millis > DateTime().minusDays(14).millis,
        topHostBadge = topHost,
        quickMoveIn = listingMetadata.quickMoveIn() ?: false,
        latLng = LatLng(listing.latitude ?: 0.0, listing.longitude ?: 0.0),
        qualityScore = listingMetadata.qualityScore() ?: 0f,
        onClick = onSelectLambda,
    )
}
