/*
 * History reservations tab, with the view mode sent under the key reservationView.
 */
package io

data class ScreenHistoryReservationsTab(
    val reservationsViewMode: String
) : Screen("history", ReservationsGroup.instance, "reservationView" to reservationsViewMode)
