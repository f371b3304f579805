package app.listing

import app.analytics.events.AnalyticsEvent2

class NavigateHomeLambda(val provider: VariationActionsProvider) : () -> Unit {

    /**
     * Logs the press first, then opens the reservations tab.
     */
    override fun invoke() {
        provider.logger.logEvent(
            AnalyticsEvent2.PressReservedListingsLink.instance,
            false
        )
        provider.onNavigate(VariationsAction.OpenReservationsTab)
    }
}
