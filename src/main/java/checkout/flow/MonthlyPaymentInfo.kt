/*
 * Pairs the first month's payment with the payment for later months, both kept as strings.
 */
package checkout.flow

data class MonthlyPaymentInfo(
    val firstMonthPayment: String,
    val paymentAfterFirstMonth: String,
)
