/*
 * Sends listing-submit analytics: a ListingSubmitEvent on each call, plus a
 * FirstListingSubmitEvent carrying hostEltv when this is the user's only listing and the
 * getHostEltv lookup succeeds.
 */
package app.dialog

import app.analytics.events.AnalyticsEvent.FirstListingSubmitEvent
import app.analytics.events.AnalyticsEvent.ListingSubmitEvent
import app.review.Success
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import kotlinx.coroutines.CoroutineScope

class ListingCheckSuspend(
    private val viewModel: ListingQuestionnaireViewModel,
    private val listingId: Int
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.analytics.track(ListingSubmitEvent)
        val userListingsResource =
            viewModel.listingRepository.getCurrentUserListings(false, false)
        val userListings = userListingsResource.data
        // First listing when the user has no listing other than this one
        val isFirstEverListing = userListings != null && userListings.none {
            it.id != listingId
        }

        val hostEltvResource = viewModel.listingRepository.getHostEltv(listingId)
        // The lookup runs either way; both conditions must hold to send the event.
        if (isFirstEverListing && hostEltvResource is Success) {
            val hostEltv = hostEltvResource.data.hostEltv
            viewModel.analytics.track(FirstListingSubmitEvent(hostEltv))
        }
    }
}
