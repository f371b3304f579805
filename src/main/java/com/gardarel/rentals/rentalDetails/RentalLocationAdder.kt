/*
 * Appends one RentalLocation row to the rows list passed in at construction, choosing the address
 * text and whether the location is revealed from the reservation status.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.User
import com.gardarel.rentals.R
import com.gardarel.rentals.rentalDetails.RentalListItem.RentalLocation

internal class RentalLocationAdder(
    private val reservation: Reservation,
    private val presenter: RentalDetailPresenter,
    private val address: String,
    private val rentalDetailRows: MutableList<RentalListItem>,
    private val listing: Listing,
) {
    suspend operator fun invoke(user: User): Boolean {
        // The exact address is only shown once the host has approved the reservation
        val address = if (reservation.status is ReservationStatus.Pending) {
            // For a pending reservation, the text is a resource message formatted with the user's
            // first name.
            presenter.resources.getString(
                R.string.once_the_host_has_approved,
                user.firstName,
            )
        } else {
            // Any other status uses the address given to the constructor, which the local val
            // shadows.
            address
        }
        // Returns the list's add result; isRevealed is false only for the Pending status, so it
        // matches the text chosen above.
        return rentalDetailRows.add(
            RentalLocation(
                address = address,
                latLng = listing.latLng(),
                isRevealed = reservation.status != ReservationStatus.Pending,
            ),
        )
    }
}
