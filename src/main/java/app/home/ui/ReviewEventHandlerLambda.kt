/*
 * Turns each UI state it is invoked with into one navigator call, using the Context captured at
 * construction; states it does not match cause no navigation.
 */
package app.home.ui

import android.content.Context
import app.navigation4.Navigator

// Forwards screen events to the navigator.
class ReviewEventHandlerLambda(private val eventHandler: Navigator, private val context: Context) : Function1<ListingSearchViewModel.UiState, Unit> {
    /**
     * ListingDetails passes only listingId, with the other four arguments null; SearchPage passes
     * its place and filter.
     */
    override fun invoke(event: ListingSearchViewModel.UiState) {
        // Each state opens its screen.
        when (event) {
            is ListingSearchViewModel.UiState.SearchPage -> eventHandler.openChat(context, event.place, event.filter)
            is ListingSearchViewModel.UiState.ListingDetails -> eventHandler.openSortedListings(context, event.listingId, null, null, null, null)
            is ListingSearchViewModel.UiState.HostOnboarding -> eventHandler.openHostOnboarding(context)
            else -> {}
        }
    }
}
