/*
 * Fetches one page of variations for the visible statuses and merges it into variationsResult,
 * with tracker beginLoad and endLoad around the work. A first-page fetch replaces the items and
 * clears the variation index, while a later page is appended. On success, pages are also stored
 * per address and the index is rebuilt, then in-progress IDs are cleared and the user is
 * refreshed.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import com.gardarel.neighborutils.mapSuccess
import com.gardarel.repositories.Success

suspend fun startTabPageLoadJob(viewModelHelper: VariationSubtabViewModelHelper, loadFromFirstPage: Boolean) {
    viewModelHelper.tracker.beginLoad(null)
    val currentResourceData = viewModelHelper.variationsResult.value?.data
    val nextPageCursor = if (loadFromFirstPage) {
        null
    } else {
        currentResourceData?.pageInfo?.nextCursor
    }
    val statusValues = viewModelHelper.visibleStatuses.map { it.value }
    val result = viewModelHelper.listingRepository.fetchVariations(statusValues, nextPageCursor)
    val mergedResource = result.mapSuccess { response ->
        val shouldReset = nextPageCursor == null
        val pageItems = if (shouldReset) {
            response.pageItems
        } else {
            (currentResourceData?.pageItems ?: emptyList()).toMutableList() + response.pageItems
        }
        if (shouldReset) {
            viewModelHelper.variationMapper.variationIndex.clear()
            // A single address group is shown expanded
            val shouldAutoExpand = pageItems.size == 1
            if (shouldAutoExpand) {
                viewModelHelper.toggledHeaders.value = listOf(pageItems.first().address.toString())
            }
        }
        response.copy(pageItems = pageItems)
    }
    if (result is Success) {
        val groupedPages = result.data.pageItems
        // Keyed by address string, so putAll overwrites earlier entries for the same address.
        val indexedPages = groupedPages.associateBy { it.address.toString() }.mapValues { Success(it.value) }
        viewModelHelper.variationPagesByAddress.putAll(indexedPages)
        viewModelHelper.rebuildVariationIndex()
    }
    // Assigned after rebuildVariationIndex, so observers see the new data only once the index is
    // rebuilt.
    viewModelHelper.variationsResult.value = mergedResource
    val inProgressSnapshot = viewModelHelper.inProgressVariationIds.value
    val needsClear = inProgressSnapshot != null && !inProgressSnapshot.isEmpty()
    if (needsClear) {
        val cleared = emptyList<Int>()
        viewModelHelper.inProgressVariationIds.value = cleared
    }
    viewModelHelper.tracker.endLoad()
    val userResult = viewModelHelper.userRepository.refreshUser(false)
    viewModelHelper.valreBexEligibility.value = userResult.data
}
