/*
 * Starts the decline flow by logging a decline quote option and a decline press, then setting
 * isLoading to true.
 */
package com.gardarel.checkout.protectionplan

import app.analytics.events.PressEvent

class DeclineProtectionAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            // No quote is involved, so this event carries fixed zero values for price, coverage
            // and deductible.
            logger.logEvent(PressEvent.ProtectionPlanQuoteOption("decline", 0.0, 0, "", 0), false)
            logger.logEvent(PressEvent.DeclineProtectionPlan, false)
            isLoading.value = true
        }
    }
}
