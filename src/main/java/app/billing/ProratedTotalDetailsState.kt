/*
 * Holds the display text for a prorated payment summary: month and recurrence wording, each charge
 * with its discount, the due-today total and the proration method.
 */
package app.billing

import com.gardarel.models.ListingType

/**
 * Only the month name, recurrence word, due-today total and method are required. Every other
 * amount may be null.
 */
data class ProratedTotalDetailsState(
    val startMonthName: String,
    val recurrenceDayOfMonthOrdinalWord: String,
    val baseAmountToShow: String?,
    val baseDiscountAmount: String?,
    val monthlyCostAmountToShow: String?,
    val monthlyCostDiscountAmount: String?,
    val serviceFeeAmountToShow: String?,
    val serviceDiscountFeeAmount: String?,
    val salesTaxAmountToShow: String?,
    val salesTaxLoading: Boolean,
    val protectionPlanAmountToShow: String?,
    val protectionPlanCoverageAmount: String?,
    val protectionPlanDiscountAmount: String?,
    val proratedTotalDueTodayAmount: String,
    val details: String?,
    val prorationMethod: ListingType
)
