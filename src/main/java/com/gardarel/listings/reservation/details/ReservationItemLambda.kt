/*
 * Lazy-list item content that draws a section label for a year header row. It must only be built
 * for a YearHeaderItem, because the cast throws ClassCastException for any other row.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ReservationItemLambda(
    private val contentHolder: ReservationListRow,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SectionLabel(contentHolder as ReservationListRow.YearHeaderItem)
    }
}
