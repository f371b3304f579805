/*
 * Sends CancelReservation for the stored reservationId to state.onAction each time it is invoked,
 * with no other effect.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class IndexedActionLambda(
    val state: ReservationTabState,
    val reservationId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        state.onAction(ReservationAction.CancelReservation(reservationId))
        return Unit
    }
}
