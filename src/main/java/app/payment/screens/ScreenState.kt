/*
 * One immutable snapshot of what the payment summary displays; errorMessage may be null.
 */
package app.payment.screens

import app.ui.theme.ActionButtonData

data class ScreenState(
    val title: String,
    val summaryCardRows: List<SummaryCardRow>,
    val noteRows: List<NotesRow>,
    val submitButton: ActionButtonData,
    val paymentCardInfoItem: PaymentCardInfoItem,
    val errorMessage: String?
)
