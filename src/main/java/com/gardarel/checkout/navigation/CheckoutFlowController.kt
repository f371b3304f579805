package com.gardarel.checkout.navigation

import config.AppConfig
import session.SessionManager

class CheckoutFlowController(val appConfig: AppConfig, private val sessionManager: SessionManager) {
    data class ProgressInfo(val currentProgress: Int, val maxProgress: Int)

    /**
     * The list order sets the flow order: time, inventory, protection plan, then confirm and pay.
     */
    val steps = listOf(
        COFlowStep.TimeStep,
        COFlowStep.InventoryStep,
        COFlowStep.ProtectionPlanStep,
        COFlowStep.ConfirmAndPayStep
    )
}
