/*
 * Supplies lazy list item content that draws one transaction row. Whether the row is selected and
 * whether it can expand both come from membership of the transaction id in the two id sets held at
 * construction.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.gardarel.earnings.transactions.HostPayoutsViewModel.ListItem.TransactionItem
import kotlin.jvm.functions.Function3

private class SelectableTransactionItemContent(
    private val item: TransactionItem,
    private val selectedIds: Set<String>,
    private val expandedIds: Set<String>,
    private val onSelect: (String) -> Unit,
    private val onOpen: (String) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3

        // Flags masked with 0x11 must equal 0x10, with a skipping composer, for the row to be
        // skipped.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both checks use the same payout transaction id. An id in selectedIds marks the row
            // selected, an id in expandedIds makes it expandable, and an id in neither gives false
            // for both. The flag argument passed is 8, not 0.
            TransactionRow(
                item = item,
                selected = selectedIds.contains(item.payoutTransaction.id),
                onSelect,
                expandable = expandedIds.contains(item.payoutTransaction.id),
                onOpen,
                composer, 8
            )
        }
    }
}
