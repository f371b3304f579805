/*
 * Fetches the listings behind a batch of reservations in one repository call and records each in
 * the presenter's listingMap by id. It then appends one reservation-listing pair per match to the
 * caller's list, and the returned Resource only reports the outcome.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.reservation.ReservationWithListing

private suspend fun ChatDialogPresenter.fetchReservationListings(
    reservations: List<Reservation>,
    responseList: MutableList<ReservationWithListing>
): Resource<Unit> {
    val listingIds = reservations.map { it.listingId }
    return listingRepository.getListings(listingIds).mapData { listings ->
        listings.forEach { listing ->
            // Add each listing to the map
            listingMap[listing.id] = listing
        }

        // A reservation with no matching listing in the response is skipped, so responseList can
        // end up shorter than reservations.
        reservations.forEach { chatReservation ->
            listings.find { it.id == chatReservation.listingId }?.let { listing ->
                responseList.add(
                    ReservationWithListing(
                        listing,
                        chatReservation
                    )
                )
            }
        }
    }
}
