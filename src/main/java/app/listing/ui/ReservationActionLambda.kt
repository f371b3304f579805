/*
 * Invoking it sends CancelReservation to state.onAction, using the stored model's reservationId as
 * it is read at call time.
 */
package app.listing.ui

import com.gardarel.repositories.network.reservation.TabReservationModel
import kotlin.jvm.internal.Lambda

class ReservationActionLambda(
    val state: ReservationTabState,
    val model: TabReservationModel,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        state.onAction(ReservationAction.CancelReservation(model.reservationId))
        return Unit
    }
}
