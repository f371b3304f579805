/*
 * Loads the next page of variations grouped by address into the listings view model, or the first
 * page on refresh. Pages are appended to the shown list, per-address results are cached and the
 * variations map is rebuilt, and then in-progress ids are cleared. Screen tracking wraps all of
 * this, and the eligibility fetch runs after tracking stops.
 */
package app.listing

import androidx.lifecycle.MutableLiveData
import app.links.mapResource
import app.review.Success

class VariationsPagesLoader(
    private val viewModel: ListingsManagementViewModel,
    private val refresh: Boolean
) {
    suspend fun load() {
        viewModel.screenTracker.start(null)

        val existingResult = viewModel.variationsByAddressResult.value
        val existingResponse = existingResult?.getOrNull()
        // Refresh drops the cursor; with no earlier response the cursor is also null, so in either
        // case a first page is loaded.
        val nextCursor = if (refresh) null else existingResponse?.pageInfo?.nextCursor

        val statuses = viewModel.statusFilters.map { it.value }
        val rawResult = viewModel.listingRepository.getVariationsGroupedByAddress(statuses, nextCursor)

        val mappedResult = mapResource(rawResult) { response ->
            // Without a cursor the loaded page replaces the current list
            val isFirstPage = nextCursor == null
            val pageItems = if (isFirstPage) {
                response.pageItems
            } else {
                // Later pages are appended: 20 items shown plus 20 fetched gives 40.
                existingResponse?.pageItems.orEmpty().toMutableList() + response.pageItems
            }
            if (isFirstPage) {
                viewModel.variationSelection.items.clear()
                // A first page with exactly one address opens that address.
                if (pageItems.size == 1) {
                    viewModel.expandedAddresses.value = setOf(pageItems.first().address.toString())
                }
            }
            response.copy(pageItems = pageItems)
        }

        if (rawResult is Success) {
            val payload = rawResult.data
            viewModel.variationResByAddress.putAll(
                payload.pageItems
                    .associateBy { it.address.toString() }
                    .mapValues { Success(it.value) }
            )
            viewModel.rebuildVariationsMap()
        }

        viewModel.variationsByAddressResult.value = mappedResult

        val selected = viewModel.inProgressIds.value
        if (!selected.isNullOrEmpty()) {
            viewModel.inProgressIds.value = emptyList()
        }

        viewModel.screenTracker.stop()

        val eligibility = viewModel.userRepository.fetchValreBexEligibility()
        (viewModel.valreBexEligibility as MutableLiveData).value = eligibility.getOrNull()
    }
}
