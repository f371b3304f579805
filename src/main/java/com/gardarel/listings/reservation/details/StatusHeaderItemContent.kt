/*
 * Holds a Compose lazy-list item lambda that renders ApprovalStatusItem for the status header row
 * given at construction.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class StatusHeaderItemContent(
    private val item: ReservationDetailRow.StatusHeaderRow
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        ApprovalStatusItem(item)
    }
}
