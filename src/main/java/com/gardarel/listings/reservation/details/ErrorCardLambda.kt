/*
 * Renders an ErrorCard list row as an ErrorBanner inside a lazy list item, passing the row's
 * message and retry callback straight through, with 16dp padding around the banner.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import button.ErrorBanner

class ErrorCardLambda(
    private val row: ReservationListRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // Unchecked cast: if this is built with any other ReservationListRow subtype, invoke
        // throws ClassCastException during composition.
        val errorCardRow = row as ReservationListRow.ErrorCard
        ErrorBanner(
            message = errorCardRow.errorMessage,
            onRetryClicked = errorCardRow.onRetryClicked,
            modifier = Modifier.padding(16.dp),
        )
    }
}
