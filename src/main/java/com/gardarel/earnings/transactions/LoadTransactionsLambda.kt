/*
 * Loads one page of payout transactions for the active tab and stores it in the view model. It
 * reads the tab, stages, range, month and the current page state to build the request, writes
 * totals only on success, then stores the response with its page merged onto the earlier items.
 * The loading indicator starts before the request and stops once the state is written.
 */
package com.gardarel.earnings.transactions

import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import kotlinx.coroutines.CoroutineScope
import results.mapData
import app.review.Success

class LoadTransactionsLambda(
    private val viewModel: TransactionsViewModel,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Puts a following page after the items loaded so far; a first page replaces them.
    class PageMergeLambda(
        private val pageCursor: String?,
        private val response: PayoutHistoryResponse?
    ) : suspend (PayoutHistoryResponse) -> PayoutHistoryResponse {
        override suspend fun invoke(current: PayoutHistoryResponse): PayoutHistoryResponse {
            // Example: previous items [a, b] plus a page [c] fetched with a cursor give [a, b, c];
            // fetched without a cursor the result is just [c].
            val mergedItems = if (pageCursor == null) {
                current.pageItems
            } else {
                (response?.pageItems ?: emptyList()).toMutableList().apply {
                    addAll(current.pageItems)
                }
            }
            return current.withPageItems(mergedItems)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.start(null)

        // The selected tab falls back to defaultTab; the !! throws if both are null.
        val activeTab = (viewModel.tab.value ?: viewModel.defaultTab)!!
        val stages = viewModel.stages.value
        val previous = viewModel.pageState.value?.data
        // A forced refresh drops the cursor, so the first page is fetched again and the merge
        // replaces the earlier items.
        val baseCursor = if (forceRefresh) null else previous?.pageInfo?.nextCursor
        val selectedRange = if (activeTab == TransactionsViewModel.FilterTab.HISTORY) viewModel.selectedRange.value else null
        val type = when (activeTab) {
            TransactionsViewModel.FilterTab.HISTORY -> null
            TransactionsViewModel.FilterTab.UPCOMING -> "upcoming"
            TransactionsViewModel.FilterTab.UNRESOLVED -> "unresolved"
        }
        val monthKey = if (viewModel.showMonth.value == true) {
            viewModel.monthLabel.value?.takeIf { it.isNotBlank() }
        } else {
            null
        }

        val response = viewModel.repository.getStripeUrl(
            pageSize = viewModel.pageSize.value,
            listingId = if (activeTab == TransactionsViewModel.FilterTab.HISTORY) selectedRange?.value else null,
            month = monthKey,
            pageCursor = baseCursor,
            type = type,
            listingTypes = stages.takeIf { !it.isNullOrEmpty() && activeTab == TransactionsViewModel.FilterTab.HISTORY },
            reservationStatus = null,
        )

        if (response is Success) {
            viewModel.totals.value = response.data.total
        }
        // The cursor that was requested, not the one in the new response, decides whether the
        // merge appends or replaces.
        viewModel.pageState.value = response.mapData(PageMergeLambda(baseCursor, previous))

        viewModel.loading.stop()
    }
}
