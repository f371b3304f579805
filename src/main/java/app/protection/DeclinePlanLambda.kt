/*
 * Handles the decline choice by logging an analytics quote option first and then storing
 * PlanOptionCancel in decisionLiveData.
 */
package app.protection

import app.analytics.AnalyticsEvent.ProtectionPlanQuoteOption
import protection.PlanOption.PlanOptionCancel

class DeclinePlanLambda(val viewModel: ProtectionPlanViewModel) : () -> Unit {
    override fun invoke() {
        // A decline has no chosen quote, so the name is fixed to "decline" and every numeric field
        // is zero.
        val analyticsQuoteOption = ProtectionPlanQuoteOption(
            name = "decline",
            protectionLimit = 0.0,
            deductibleValue = 0,
            deductibleType = "",
            priceCents = 0
        )

        viewModel.neighborLogger.logProtectionPlanOption(analyticsQuoteOption, false)
        viewModel.decisionLiveData.i(PlanOptionCancel)
    }
}
