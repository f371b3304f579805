package app.search.factories

import app.analytics.events.PressEvent
import app.analytics.events.PressEvent.PressListingSearchCard
import app.search.SearchViewModel
import com.gardarel.js.R
import com.gardarel.search.redesigned.SearchPageActivity

/**
 * Listener for the navigation commands of the search results view model that tracks them
 * and hands them to the app coordinator
 */
class SearchNavigationHandler(private val activity: SearchPageActivity) :
    Function1<SearchViewModel.NavigationCommand, Unit> {
    /**
     * Commands other than these two match no branch and are ignored.
     */
    override fun invoke(event: SearchViewModel.NavigationCommand) {
        when {
            event is SearchViewModel.NavigationCommand.OpenListingPage -> {
                // The press is tracked before launching, so it is recorded even if launching the
                // listing throws.
                activity.logger.trackEvent(PressListingSearchCard(event.listingId))
                // The search id is read from the results view model when the card is pressed.
                activity.navigator.openSortedListings(
                    activity,
                    event.listingId,
                    event.listingResultIndex,
                    activity.searchResultsViewModel.searchResults.value?.data?.searchId,
                    event.distanceFromCenter,
                    null
                )
            }
            event is SearchViewModel.NavigationCommand.Dismiss -> {
                activity.logger.trackEventWithOptions(
                    PressEvent.PressRenterSalesPhoneNumber("search results"),
                    false
                )
                // The dialable resource string is opened as a URL after the tracking event is
                // sent.
                activity.navigator.openUrl(activity, activity.resources.getString(R.string.search_results_inbound_flow_dialable))
            }
        }
    }
}
