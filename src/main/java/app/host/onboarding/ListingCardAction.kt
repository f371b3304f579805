/*
 * Handles a tap on a listing card and picks the navigation event from which of listing and draft
 * is set. An existing listing opens its edit screen, a draft opens the draft navigation event, and
 * neither emits DismissEvent for the list your space card. Each branch logs its click after
 * emitting.
 */
package app.host.onboarding

import app.analytics.events.HostOnboardingEvent

import com.gardarel.models.Listing
import com.gardarel.repositories.network.listing.ListingDraft

import livedata.SingleLiveEvent

import logging.Logger

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class ListingCardAction(
    private val viewModel: HostOnboardingViewModel,
    private val listing: Listing?,
    private val draft: ListingDraft?
) : () -> Unit {
    override fun invoke() {
        val viewModel2: HostOnboardingViewModel = this.viewModel
        val interactionLogger: Logger = viewModel2.logger
        val navigationEvents: SingleLiveEvent<NavigationEvent> = viewModel2.navigationEvents
        // When both are set, the listing wins and the draft is ignored.
        if (this.listing != null) {
            navigationEvents.l(NavigationEvent.LaunchListingEditScreen(this.listing.id))
            interactionLogger.logEvent(
                HostOnboardingEvent.Click("listing card"), false
            )
        } else if (this.draft == null) {
            navigationEvents.l(NavigationEvent.DismissEvent)
            interactionLogger.logEvent(
                HostOnboardingEvent.Click("list your space"), false
            )
        } else {
            // A draft with a null id emits no event, but the click below is still logged.
            this.draft.id?.toLong()?.let { listingId: Long ->
                navigationEvents.l(NavigationEvent.LaunchListingDraft(listingId))
            }
            interactionLogger.logEvent(
                HostOnboardingEvent.Click("listing card"), false
            )
        }
    }
}
