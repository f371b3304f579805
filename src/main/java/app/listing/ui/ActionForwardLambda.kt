/*
 * Wraps a ReservationTabState as a function that hands every ReservationMenuAction it receives to
 * the state's onAction.
 */
package app.listing.ui

internal class ActionForwardLambda(
    private val state: ReservationTabState
) : (ReservationMenuAction) -> Unit {
    override fun invoke(action: ReservationMenuAction) {
        state.onAction(
            action
        )
    }
}
