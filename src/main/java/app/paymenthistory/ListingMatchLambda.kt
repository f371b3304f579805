/*
 * Joins a batch of fetched listings onto known reservations and fills a map, keyed by reservation
 * id, that the caller supplies and reads after the call.
 */
package app.paymenthistory

import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationWithListing

class ListingMatchLambda(
    private val reservations: List<Reservation>,
    private val reservationsById: HashMap<Int, ReservationWithListing>
) : suspend (List<Listing>) -> Unit {
    override suspend fun invoke(listings: List<Listing>) {
        // Indexing by id gives constant-time lookups; if two listings share an id, the later one
        // wins.
        val listingsById = listings.associateBy { it.id }
        // Reservations whose listing was not returned are skipped.
        reservations.forEach { reservation ->
            if (listingsById.containsKey(reservation.listingId)) {
                reservationsById[reservation.id] = ReservationWithListing(
                    listing = listingsById[reservation.listingId]!!,
                    reservation = reservation
                )
            }
        }
    }
}
