/*
 * Holds the reservation status strings and maps each of the eleven onto a ReservationStatus
 * constant. CURRENT_RESERVATION_STATUSES picks out the approved, pending and active states.
 */
package com.gardarel.models

const val ENDED = "Ended"
const val EVICTED = "Evicted"
const val EXPIRED = "Expired"
const val FAILED = "Failed"
const val HOST_CANCELED = "Host_Canceled"
const val PENDING = "Pending"
const val ACTIVE = "Active"
const val APPROVED = "Approved"
const val DENIED = "Denied"
const val CANCELED = "Canceled"
const val CLOSED = "Closed"

val CURRENT_RESERVATION_STATUSES: List<ReservationStatus> = listOf(ReservationStatus.Approved, ReservationStatus.Pending, ReservationStatus.Active)

/**
 * A lookup with a string outside these keys, or one that differs in case such as "host_canceled",
 * returns null from get and does not throw.
 */
val reservationStatusByStr: Map<String, ReservationStatus> = mapOf(
    ACTIVE to ReservationStatus.Active,
    APPROVED to ReservationStatus.Approved,
    PENDING to ReservationStatus.Pending,
    DENIED to ReservationStatus.Denied,
    CANCELED to ReservationStatus.Canceled,
    EXPIRED to ReservationStatus.Expired,
    CLOSED to ReservationStatus.Closed,
    HOST_CANCELED to ReservationStatus.HostCanceled,
    FAILED to ReservationStatus.Failed,
    EVICTED to ReservationStatus.Evicted,
    ENDED to ReservationStatus.Ended,
)
