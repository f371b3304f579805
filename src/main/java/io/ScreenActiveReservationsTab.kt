/*
 * Active reservations tab, with the view mode sent under the key reservationView.
 */
package io

data class ScreenActiveReservationsTab(
    val reservationsViewMode: String
) : Screen("active", ReservationsGroup.instance, "reservationView" to reservationsViewMode)
