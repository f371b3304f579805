/*
 * Each call first runs the item's own details click handler and then the extra onAction callback,
 * in that order.
 */
package com.gardarel.earnings.transactions

class TransactionsRefreshAction(
    private val item: TransactionsViewModel.ListItem,
    private val onAction: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        item.details.onClick.invoke()
        onAction.invoke()
    }
}
