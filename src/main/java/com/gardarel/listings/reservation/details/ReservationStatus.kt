/*
 * Sealed reservation status where every case carries a status string and adds its own data:
 * approval date and renter for Current, an expiration note for Pending, the renter for Ended.
 */
package com.gardarel.listings.reservation.details

import org.joda.time.DateTime

sealed class ReservationStatus(open val status: String) {
    /**
     * approvedOnDate is nullable, so a Current status may have no approval date.
     */
    data class Current(override val status: String, val approvedOnDate: DateTime?, val renterName: String) : ReservationStatus(status)
    data class Pending(override val status: String, val expirationNote: String) : ReservationStatus(status)
    data class Ended(override val status: String, val renterName: String) : ReservationStatus(status)
    data class Other(override val status: String) : ReservationStatus(status)}
