/*
 * Carries four fee amounts as display strings, with no arithmetic or validation applied.
 */
package com.gardarel.checkout

data class PaymentReviewInfo(
    val subTotalFee: String,
    val serviceFee: String,
    val totalMonthFee: String,
    val firstMonthFee: String
)
