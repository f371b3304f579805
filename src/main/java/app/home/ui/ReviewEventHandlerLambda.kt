package app.home.ui

import android.content.Context
import app.navigation4.Navigator

// Forwards screen events to the navigator.
class ReviewEventHandlerLambda(private val eventHandler: Navigator, private val context: Context) : Function1<ListingSearchViewModel.UiState, Unit> {
    override fun invoke(event: ListingSearchViewModel.UiState) {
        // Only the search-page and listing-details states navigate; every other state is ignored.
        when (event) {
            is ListingSearchViewModel.UiState.SearchPage -> eventHandler.openChat(context, event.place, event.filter)
            is ListingSearchViewModel.UiState.ListingDetails -> eventHandler.openListing(context, event.listingId)
            else -> {}
        }
    }
}
