/*
 * Declares the actions the reservation detail screen can trigger, from approval and decline to
 * renter contact and notes.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.models.User

interface ReservationDetailInterface {
    fun approveReservation()
    fun onDeclineReservationClicked()
    fun onEndEarlyClicked()
    fun viewProfileClicked(renterUserId: Int)
    fun messageRenter(renter: User)
    fun seeMoreClicked(note: String)
}
