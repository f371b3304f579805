package app.listing.ui

internal class ActionForwardLambda(
    private val state: ReservationTabState
) : (ReservationAction2) -> Unit {
    /**
     * Forwards every action to onAction unchanged, with no filtering.
     */
    override fun invoke(action: ReservationAction2) {
        state.onAction(
            action
        )
    }
}
