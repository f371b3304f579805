/*
 * Holds everything the inquiry flow reads about one listing as a single value: the listing and its
 * metadata, the host with metadata, response time and reviews, current reservations, vehicle
 * options, and the search position and id. isBookable is computed from two of these fields.
 */
package app.links

import android.os.Parcelable
import app.models.ListingReviewStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.VehicleOption
import kotlinx.parcelize.Parcelize

/**
 * Bundled data required to initiate an inquiry. Parcelable so the inquiry screen can keep it in its
 * saved state.
 */
@Parcelize
data class InquiryDataBundle(
    val listing: Listing,
    val listingMetadata: List<ListingMetadataItem>,
    val host: User,
    val hostMetadata: List<UserMetadataItem>,
    val hostResponseTime: Int,
    val hostReviews: List<Review>,
    val associatedCurrentReservations: List<Reservation>,
    val vehicleTypes: List<VehicleOption>,
    val listingPosition: Int?,
    val searchId: String?
) : Parcelable {
    /**
     * Requires both an empty associatedCurrentReservations and a Published listing status, so a
     * single current reservation or any other status makes this false.
     */
    val isBookable: Boolean
        get() = associatedCurrentReservations.isEmpty() && listing.statusEnum == ListingReviewStatus.Published
}
