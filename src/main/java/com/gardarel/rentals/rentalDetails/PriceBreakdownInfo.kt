/*
 * Holds the display-ready price strings and the protection-plan tap action for the price
 * breakdown.
 */
package com.gardarel.rentals.rentalDetails

data class PriceBreakdownInfo(
    val monthlySubtotal: String,
    val protectionPlanFees: String,
    val showProtectionPlan: Boolean,
    val serviceFees: String,
    val monthlyTotal: String,
    val protectionPlanClickAction: () -> Unit
)
