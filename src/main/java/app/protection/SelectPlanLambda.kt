/*
 * Handles a click on a quote: it logs the chosen plan's details as an analytics quote option, then
 * stores the plan in decisionLiveData as PlanOptionSelected.
 */
package app.protection

import app.analytics.AnalyticsEvent.ProtectionPlanQuoteOption
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import protection.PlanOption.PlanOptionSelected

class SelectPlanLambda(val viewModel: ProtectionPlanViewModel) : (ProtectionPlanQuote) -> Unit {
    override fun invoke(clickedPlan: ProtectionPlanQuote) {
        val deductible = clickedPlan.deductible
        // Each analytics field is taken straight from the clicked quote, with the deductible value
        // and type read from its deductible.
        val analyticsQuoteOption = ProtectionPlanQuoteOption(
            name = clickedPlan.name,
            protectionLimit = clickedPlan.protectionLimit,
            deductibleValue = deductible.value,
            deductibleType = deductible.type,
            priceCents = clickedPlan.priceCents
        )

        viewModel.neighborLogger.logProtectionPlanOption(analyticsQuoteOption, false)
        viewModel.decisionLiveData.i(PlanOptionSelected(clickedPlan))
    }
}
