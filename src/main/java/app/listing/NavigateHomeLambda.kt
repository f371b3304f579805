/*
 * Function object that first logs the reserved-listings-link press event, then asks the provider
 * to navigate to the reservations tab.
 */
package app.listing

import app.analytics.events.PressEvent

class NavigateHomeLambda(val provider: VariationActionsProvider) : () -> Unit {

    override fun invoke() {
        provider.logger.logEvent(
            PressEvent.PressReservedListingsLink.instance,
            false
        )
        provider.onNavigate(VariationsAction.OpenReservationsTab)
    }
}
