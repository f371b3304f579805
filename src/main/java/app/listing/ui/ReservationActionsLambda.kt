/*
 * Supplies the option-menu actions for one reservation model on demand by calling
 * ReservationTabState.buildActions, so the list follows the model's booking status.
 */
package app.listing.ui

import com.gardarel.repositories.network.reservation.TabReservationModel

internal class ReservationActionsLambda(
    private val state: ReservationTabState,
    private val model: TabReservationModel
) : () -> ArrayList<ReservationMenuAction> {
    override fun invoke(): ArrayList<ReservationMenuAction> {
        return ReservationTabState.buildActions(
            model
        )
    }
}
