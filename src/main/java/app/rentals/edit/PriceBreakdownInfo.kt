/*
 * Preformatted price strings for a breakdown, with flags for the protection-plan and sales-tax
 * lines and a click action.
 */
package app.rentals.edit

internal data class PriceBreakdownInfo(
    val monthlySubtotal: String,
    val protectionPlanFees: String,
    val showProtectionPlan: Boolean,
    val serviceFees: String,
    val monthlyTotal: String,
    val salesTaxMoney: String,
    val showSalesTax: Boolean,
    val protectionPlanClickAction: () -> Unit
)
