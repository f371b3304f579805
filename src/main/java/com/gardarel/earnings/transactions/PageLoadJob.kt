/*
 * Loads one page of payout history for the view model's current screen mode and writes the
 * combined result back to payoutHistory. Query inputs come from view model state and go to the
 * earnings repository; the response is then merged with the pages already loaded. The whole load
 * sits between payoutHistoryTrace start and stop.
 */
package com.gardarel.earnings.transactions

import com.gardarel.earnings.transactions.HostPayoutsViewModel.ScreenMode
import com.gardarel.neighborutils.mapResult
import com.gardarel.repositories.Success

suspend fun HostPayoutsViewModel.loadPayoutPage(force: Boolean, loadFromFirstPage: Boolean) {
    payoutHistoryTrace.start(force)

    // Uses initialMode until screenMode holds a value.
    val mode = screenMode.value ?: initialMode
    val timeRange = if (mode == ScreenMode.HISTORY) selectedTimeRange.value else null
    val currentPayoutResource = payoutHistory.value

    // Continues after the last loaded page unless a reload from the first page is requested.
    val nextCursor = if (loadFromFirstPage) null else payoutHistory.value?.data?.pagination?.nextCursor

    // A query is sent only while search is visible and the text is not blank.
    val searchQuery = if (isSearchVisible.value == true) {
        debouncedSearchQuery.value
            ?.takeIf { it.isNotBlank() }
    } else null

    val statusFilter = when (mode) {
        ScreenMode.HISTORY -> null
        ScreenMode.UPCOMING -> "upcoming"
        ScreenMode.UNRESOLVED -> "unresolved"
    }

    val keys = selectedLocationKeys.value
    // Location keys narrow the request only in HISTORY mode, and only when at least one key is
    // selected.
    val locationIds = if (keys.isNullOrEmpty() || mode != ScreenMode.HISTORY) null
    else keys

    val result = earningsRepository.getPayoutHistory(
        userId = sessionManager.currentUserId(),
        timeRange = if (mode == ScreenMode.HISTORY) timeRange?.key else null,
        searchQuery = searchQuery,
        pageCursor = nextCursor,
        statusFilter = statusFilter,
        locations = locationIds,
        forceRefresh = force
    )

    // On failure, the earlier time range options are left in place.
    if (result is Success) {
        timeRangeOptions.value = result.data.timeRanges
    }

    val transformedResult = result.mapResult { response ->
        payoutPageTransform(nextCursor, currentPayoutResource?.data, response)
    }

    payoutHistory.value = transformedResult.withData(currentPayoutResource?.data)

    payoutHistoryTrace.stop()
}
