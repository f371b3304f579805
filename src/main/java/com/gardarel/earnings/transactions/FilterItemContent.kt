/*
 * Renders one lazy-list item as a filter chip wired to the action callback; any item other than
 * ListItem.Filters makes the cast throw.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FilterItemContent(
    private val item: TransactionsViewModel.ListItem,
    private val onSelect: (TransactionsAction) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        FilterChip(item as TransactionsViewModel.ListItem.Filters, onSelect)
}
