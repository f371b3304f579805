/*
 * Pairs the first-month and later payment texts; hasFMD is true whenever the two strings differ,
 * even by formatting alone.
 */
package com.gardarel.checkout

data class MonthlyPaymentInfo(
    val firstMonthPayment: String,
    val paymentAfterFirstMonth: String
) {
    fun hasFMD(): Boolean = firstMonthPayment != paymentAfterFirstMonth
}
