/*
 * Holds the title and subtitle text for one missed reservation.
 */
package earnings

data class MissedReservation(
    val title: String,
    val subtitle: String,
)
