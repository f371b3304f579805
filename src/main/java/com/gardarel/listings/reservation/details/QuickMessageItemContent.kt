/*
 * Holds a Compose lazy-list item lambda that renders SendMessageButton for the quick-message row
 * given at construction.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class QuickMessageItemContent(
    private val item: ReservationDetailRow.QuickMessageToCoordinateTimeRow
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        SendMessageButton(item)
    }
}
