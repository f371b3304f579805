/*
 * Renders one lazy-list item as a payout category entry; any item that is not a PayoutCategory
 * makes the cast throw.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionsItemContent(
    private val item: TransactionsViewModel.ListItem,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        PayoutCategoryItem(item as TransactionsViewModel.ListItem.PayoutCategory)
}
