/*
 * Lazy-list item content that draws an ExpandableItem for the TransactionItem row captured at
 * construction.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionItemLambda(
    private val row: ReservationListRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The cast throws ClassCastException during composition if row is any other
        // ReservationListRow subtype.
        ExpandableItem(row as ReservationListRow.TransactionItem)
    }
}
