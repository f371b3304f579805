/*
 * Lazy-list item content that draws ReservationDetailBottomMessageRow for the BottomCtaRow
 * captured at construction.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SixthSectionLambda(
    private val content: ReservationDetailRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The cast throws ClassCastException during composition if content is any other
        // ReservationDetailRow subtype.
        ReservationDetailBottomMessageRow(item = content as ReservationDetailRow.BottomCtaRow)
    }
}
