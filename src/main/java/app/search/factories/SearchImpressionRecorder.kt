/*
 * Records listing impressions for the current search in the activity's impression view model and
 * batches them per query. When the current query string differs from the stored one, pending
 * impressions are sent first. The stored query, result count and search id are then reset from the
 * latest results, and the seen set is cleared. Only impressions not seen before are added to
 * pending, and 25 or more pending triggers a send.
 */
package app.search.factories

import android.util.Log
import com.gardarel.repositories.network.listing.ListingImpression
import com.gardarel.search.redesigned.SearchPageActivity

class SearchImpressionRecorder(val activity: SearchPageActivity) : (HashSet<ListingImpression>) -> Unit {
    override fun invoke(impressions: HashSet<ListingImpression>) {
        val positions = impressions.map { it.position }
        Log.d("NeighborAppTag", "positions recorded -> ${positions.joinToString()}")
        val undried = activity.impressionViewModel
        // A missing query becomes an empty string, so it matches a stored empty query and does not
        // count as new.
        val currentQuery = activity.searchResultsViewModel.searchQuery.value?.toQueryString() ?: ""
        val isSearchNew = currentQuery != undried.searchQuery
        val currentSeen = undried.seenImpressions
        // A new query flushes pending impressions and starts over
        if (isSearchNew) {
            undried.sendImpressions()
            undried.searchQuery = currentQuery
            val result = activity.searchResultsViewModel.searchResults.value?.data
            undried.resultCount = result?.listings?.size ?: 0
            undried.searchId = result?.searchId ?: ""
            currentSeen.clear()
        }
        val currentPending = undried.pendingImpressions
        // The difference is taken before seen grows. For example, incoming impressions at
        // positions 1, 2 and 3, with only 2 already seen, add just 1 and 3.
        currentPending.addAll(impressions - currentSeen)
        currentSeen.addAll(impressions)
        if (currentPending.size >= 25) {
            undried.sendImpressions()
        }
    }
}
