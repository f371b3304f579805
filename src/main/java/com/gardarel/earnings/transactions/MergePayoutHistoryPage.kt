package com.gardarel.earnings.transactions

import com.gardarel.repositories.network.earnings.PayoutHistoryResponse

/**
 * Returns [response] as is for the first page; for a following page its
 * [PayoutHistoryResponse.transactions] are appended to those of [currentResourceData].
 */
internal fun mergePayoutHistoryPage(
    response: PayoutHistoryResponse,
    nextPageCursor: String?,
    currentResourceData: PayoutHistoryResponse?
): PayoutHistoryResponse {
    // A null cursor means a first page, so earlier transactions are dropped; otherwise 20 held
    // plus 20 new gives 40.
    val transactions = if (nextPageCursor == null) response.transactions else {
        currentResourceData?.transactions.orEmpty().toMutableList() + response.transactions
    }
    // All fields besides transactions come from the latest response.
    return response.copy(transactions = transactions)
}
