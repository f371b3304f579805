/*
 * Fetches the listings for a batch of reservations in one repository call. It passes the result
 * through mapResource with ListingMatchLambda, which fills the shared map with reservation and
 * listing pairs, and returns a Resource carrying no data.
 */
package app.paymenthistory

import app.links.mapResource
import app.review.Resource
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.rentals.payment.history.PaymentHistoryViewModel

class ReservationsWithListingsLambda(
    private val viewModel: PaymentHistoryViewModel,
    private val reservationsById: HashMap<Int, ReservationWithListing>
) : suspend (List<Reservation>) -> Resource<Unit> {
    override suspend fun invoke(reservations: List<Reservation>): Resource<Unit> {
        val listingIds = reservations.map { it.listingId }
        return viewModel.listingRepository
            .getListingsByIds(listingIds, false)
            .mapResource(ListingMatchLambda(reservations, reservationsById))
    }
}
