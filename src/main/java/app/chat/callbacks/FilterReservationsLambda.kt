/*
 * Turns reservations into reservation and listing pairs: it fetches listings in one repository
 * call, caches them in the view model and appends the pairs to the list given at construction.
 */
package app.chat.callbacks

import app.links.mapResource
import app.review.Resource
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.models.BookingStatus
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationWithListing

class FilterReservationsLambda(
    private val viewModel: ChatDialogViewModel,
    private val reservationList: MutableList<ReservationWithListing>,
) {
    // Loads the listings of all non-failed reservations and pairs each reservation with its listing.
    suspend fun invoke(reservations: List<Reservation>): Resource<Unit> {
        val filtered = reservations.filter { it.getState() != BookingStatus.Failed }
        return viewModel.listingRepository.getListingsByIds(filtered.map {
            it.listingId
        }, false).mapResource { listings ->
            listings.forEach { viewModel.listingsById[it.id] = it }
            // A reservation whose listing is missing from the response is skipped, so fewer pairs
            // than filtered reservations may be added; a reservation repeated in the input adds a
            // pair each time.
            filtered.forEach { reservation ->
                listings.find { it.id == reservation.listingId }
                    ?.also { listing -> reservationList += ReservationWithListing(listing, reservation) }
            }
        }
    }
}
