/*
 * Exposes a listing card to the maps clustering library as a marker item placed at the card's
 * coordinates, with no title or snippet.
 */
package app.listing.map

import app.listing4.ListingCardMapper.ListingResultCardItem
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ListingClusterItem(
    val cardItem: ListingResultCardItem,
    val selectedListingId: Int?,
) : ClusterItem {
    override fun getPosition(): LatLng = cardItem.latLng
    override fun getTitle(): String?   = null
    override fun getSnippet(): String? = null

    override fun getZIndex(): Float {
        val id = cardItem.listingId
        return when {
            // The selected listing gets Float.MAX_VALUE so it draws above every other marker; the
            // rest are ordered by quality score, with a null score counted as 0.
            selectedListingId != null && selectedListingId == id -> Float.MAX_VALUE
            else -> cardItem.qualityScore ?: 0f
        }
    }
}
