/*
 * Lazy-list item content that draws ReservationDetailsStoringInfoRow for the StoringInfoRow
 * captured at construction.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FourthSectionLambda(
    private val content: ReservationDetailRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The cast throws ClassCastException during composition if content is any other
        // ReservationDetailRow subtype.
        ReservationDetailsStoringInfoRow(item = content as ReservationDetailRow.StoringInfoRow)
    }
}
