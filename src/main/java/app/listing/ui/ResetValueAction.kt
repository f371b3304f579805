/*
 * Sends LaunchListingCreationFlow through the view model's events with l.
 */
package app.listing.ui

internal class ResetValueAction(
    private val this_: ReservationsTabViewModel
) : Function0<Unit> {
    override fun invoke() {
        this_.events.l(ReservationAction.LaunchListingCreationFlow)
    }
}
