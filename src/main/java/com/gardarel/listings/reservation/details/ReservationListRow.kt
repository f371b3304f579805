/*
 * Sealed set of rows for a payouts list: year and month headers, transaction items, and loading,
 * empty and error placeholders, so a when over it can be exhaustive.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.repositories.network.earnings.PayoutTransaction

sealed class ReservationListRow {
    /**
     * isFirstInYear marks the first month shown under its year header.
     */
    data class MonthHeaderItem(val text: String, val isFirstInYear: Boolean) : ReservationListRow()
    data class YearHeaderItem(val text: String) : ReservationListRow()

    /**
     * isLastInMonth and isLastInYear mark where a month or year group ends, and onCardClicked
     * receives the transaction when its card is tapped.
     */
    data class TransactionItem(
        val uniqueId: String,
        val payoutTransaction: PayoutTransaction,
        val isLastInMonth: Boolean,
        val isLastInYear: Boolean,
        val onCardClicked: (PayoutTransaction) -> Unit
    ) : ReservationListRow()

    /**
     * toString is overridden to return just the object name.
     */
    data object Loading : ReservationListRow() {
        override fun toString(): String = "Loading"
    }
    data object EmptyStateRow : ReservationListRow() {
        override fun toString(): String = "EmptyStateRow"
    }
    /**
     * onRetryClicked is handed to the error banner's retry action.
     */
    data class ErrorCard(val errorMessage: String, val onRetryClicked: () -> Unit) :
        ReservationListRow()
}
