package com.gardarel.checkout.protectionplan

import app.analytics.events.AnalyticsEvent2

class DeclineProtectionAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            // A zero-valued placeholder option records the decline. Setting the flag opens the
            // confirmation dialog that the other actions close.
            logger.logEvent(AnalyticsEvent2.ProtectionPlanQuoteOption("decline", 0.0, 0, "", 0), false)
            logger.logEvent(AnalyticsEvent2.DeclineProtectionPlan, false)
            isLoading.value = true
        }
    }
}
