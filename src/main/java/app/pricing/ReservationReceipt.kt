/*
 * Holds a reservation's price lines. Amounts are kept as strings, not numbers, and null marks a
 * line that is absent. monthlyTotal is the only amount that is always present, and salesTaxLoading
 * flags a pending tax value.
 */
package app.pricing

import com.gardarel.models.ListingType

data class ReservationReceipt(
    val monthlyCost: String?,
    val subtotal: String?,
    val firstMonthDiscount: String?,
    val firstMonthServiceFee: String?,
    val serviceFee: String?,
    val protectionPlan: ProtectionPlan?,
    val adjustedSalesTax: String?,
    val salesTax: String?,
    val salesTaxLoading: Boolean,
    val firstMonthTotal: String?,
    val monthlyTotal: String,
    val proration: Proration?
) {
    /**
     * Holds the first-payment amount due today, the monthly recurrence day and an optional
     * description.
     */
    data class Proration(
        val totalDueToday: String,
        val recurrenceDayOfMonth: String,
        val firstRecurrenceDay: String,
        val description: String?,
        val prorationMethod: ListingType,
        val firstMonthName: String?
    )
    data class ProtectionPlan(
        val cost: String,
        val limit: String,
        val title: String
    )
}
