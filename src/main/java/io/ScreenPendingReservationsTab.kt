/*
 * Pending reservations tab, with the view mode sent under the key reservationView.
 */
package io

data class ScreenPendingReservationsTab(
    val reservationsViewMode: String
) : Screen("pending", ReservationsGroup.instance, "reservationView" to reservationsViewMode)
