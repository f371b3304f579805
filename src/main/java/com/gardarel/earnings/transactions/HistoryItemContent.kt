/*
 * Renders one lazy-list item as a reservation row; any item that is not a PayoutDetail makes the
 * cast throw.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HistoryItemContent(
    private val item: TransactionsViewModel.ListItem
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        ReservationRow(item as TransactionsViewModel.ListItem.PayoutDetail)
}
