/*
 * Wraps an int in an OpenChat menu action and forwards it to the state's onAction.
 */
package app.listing.ui

internal class SelectIntLambda(
    private val state: ReservationTabState
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        state.onAction(
            ReservationMenuAction.OpenChat(
                intValue
            )
        )
    }
}
