/*
 * Maps search result listings to card items for a results list, one card per listing, in input
 * order. For each listing, buildCardItems formats the rating, price, photos, location, size and
 * storage type. It also attaches a click handler that hands the caller back the listing and its
 * 1-based position. That handler is a ListingClickWrapper around a ListingPositionCallback, which
 * forwards the captured values to the caller's callback. The sealed PriceInfo type lets a card
 * show either a discounted first month or a plain monthly price.
 */
package app.listing4

import android.content.res.Resources
import animation.FormatUtils
import dates.DateFormatter
import app.links.formatMiles
import app.links.resolveStorageType
import app.models.hasTopHostStatus
import com.google.android.gms.maps.model.LatLng
import com.gardarel.models.firstMonthDiscount
import com.gardarel.models.quickMoveIn
import com.gardarel.models.qualityScore
import com.gardarel.repositories.network.search.result.SearchResultListing
import org.joda.time.DateTime

class ListingCardMapper (
    private val resources: Resources,
) {
    /**
     * The output list is preallocated to the input size. An empty input gives an empty list, and
     * listingCallback runs only when a card is clicked, never during mapping.
     */
    fun buildCardItems(
        resultListings: List<SearchResultListing>,
        listingCallback: (SearchResultListing, Int) -> Unit
    ): ArrayList<ListingResultCardItem> =
        resultListings.mapIndexedTo(ArrayList<ListingResultCardItem>(resultListings.size)) { index: Int,listing: SearchResultListing ->
            val listingCardPosition = index + 1
            // Positions are 1-based, so the listing at index 0 reports position 1 when clicked.
            val listingPositionCallbackFunc = ListingPositionCallback(
                callback = listingCallback,
                listing = listing,
                position = listingCardPosition
            )
            // A zero rating is not shown
            val rating = if (listing.rating != 0.0) {
                // A null rating also yields null, and any other non-zero value is formatted.
                listing.rating?.let { rating ->
                    FormatUtils.formatDecimal(rating)
                }
            } else {
                null
            }

            val createdAtDateTime = DateFormatter.parseDateTime(listing.createdAt)
            // The cutoff is taken from the current clock, fourteen days back, separately for each
            // listing.
            val fourteenDayBefore =
                DateTime().minusDays(14).millis

            // The badge shows only when the creation time is strictly greater than the cutoff; equal
            // values get no badge.
            val showNewListingBadge: Boolean = createdAtDateTime.millis > fourteenDayBefore
            val isDiscounted: Boolean = listing.metadataItems.firstMonthDiscount()
            // A discounted card shows halfMonthlyPrice as the first month beside the regular
            // monthlyPrice. A missing price is formatted as 0.0.
            val priceInfo = if (isDiscounted) {
                PriceInfo.FirstMonthDiscountedPrice(
                    firstMonthDiscountedPrice = FormatUtils.formatCurrency(
                        0,
                        listing.listingLite.halfMonthlyPrice ?: 0.0
                    ),
                    regularMonthlyPrice = FormatUtils.formatCurrency(
                        0,
                        listing.listingLite.monthlyPrice ?: 0.0
                    )
                )
            } else {
                PriceInfo.RegularPrice(
                  monthlyPrice =   FormatUtils.formatCurrency(0, listing.listingLite.monthlyPrice ?: 0.0)
                )
            }

            // A null or empty photo list is replaced by a single default image, so every card has
            // at least one photo.
            val photos =
                listing.photoUrls.orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?: listOf("https://images.example/img/defaultListingImageV2.png")

            // Distance wins when present. Otherwise the non-empty parts of city and state are
            // joined, so city "Springfield" with an empty state gives "Springfield", and both set
            // give "Springfield, IL". When both are empty the location is null.
            val locationText = listing.distanceMiles?.let {
                formatMiles(resources = resources, it)
            } ?: run {
                listing.takeIf {
                    listing.city.isNotEmpty() ||
                    listing.state.isNotEmpty()
                }?.let {
                    listOf(listing.city, listing.state)
                        .filter { it.isNotEmpty() }
                        .joinToString()
                }
            }

            // Size is length then width, so 10 by 15 gives "10x15". A missing quick move-in value
            // becomes false and a missing quality score becomes 0.
            ListingResultCardItem(
                listingId = listing.id,
                listingPosition = listingCardPosition,
                rating = rating,
                newListingBadge = showNewListingBadge,
                priceInfo = priceInfo,
                photos = photos,
                location = locationText,
                size = "${listing.length}x${listing.width}",
                type = listing.storageType.resolveStorageType(
                    otherStorageType = listing.metadataItems.firstOrNull {
                        // Only the first metadata item with this key supplies the custom storage
                        // type. Without one, null is passed.
                        it.key == "other_storage_type"
                    }?.value
                ),
                hostName = listing.user.hostLite.formatName(true),
                hostProfile = listing.user.hostLite.resolvedPhotoUrl,
                topHostBadge = listing.user.metadataItems.hasTopHostStatus(),
                onClick = ListingClickWrapper(listingPositionCallbackFunc),
                canStoreVehicle = listing.canStoreVehicle,
                quickMoveIn = listing.metadataItems.quickMoveIn() ?: false,
                latLng = LatLng(listing.latitude, listing.longitude),
                qualityScore = listing.metadataItems.qualityScore() ?: 0f
            )
        }

    /**
     * Immutable data for one card. onClick carries the position-aware callback built above.
     */
    data class ListingResultCardItem(
        val listingId: Int,
        val listingPosition: Int,
        val hostProfile: String?,
        val hostName: String,
        val photos: List<String>?,
        val location: String?,
        val size: String,
        val type: String,
        val priceInfo: PriceInfo,
        val canStoreVehicle: Boolean,
        val rating: String?,
        val newListingBadge: Boolean,
        val topHostBadge: Boolean,
        val quickMoveIn: Boolean,
        val latLng: LatLng,
        val qualityScore: Float?,
        val onClick: () -> Unit,
    )

    /**
     * Each card gets exactly one price layout, chosen by the first-month discount flag.
     */
    sealed class PriceInfo {
        data class FirstMonthDiscountedPrice(
            val firstMonthDiscountedPrice: String,
            val regularMonthlyPrice: String
        ) : PriceInfo()

        data class RegularPrice(
            val monthlyPrice: String,
        ) : PriceInfo()
    }

    sealed class LocationState{
        data class Available(
            val latitude: Double,
            val longitude: Double,
        ) : LocationState()
    }
}
