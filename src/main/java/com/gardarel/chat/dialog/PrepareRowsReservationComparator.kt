/*
 * Orders reservation-with-listing pairs ascending by the reservation's updatedAt value. Equal
 * values yield 0 and stay tied.
 */
package com.gardarel.chat.dialog

import com.gardarel.repositories.network.reservation.ReservationWithListing

class PrepareRowsReservationComparator : Comparator<ReservationWithListing> {
    override fun compare(o1: ReservationWithListing, o2: ReservationWithListing): Int =
        compareValues(o1.reservation.updatedAt, o2.reservation.updatedAt)
}
