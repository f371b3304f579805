package com.gardarel.checkout.navigation

import app.models.ListingFormState
import app.navigation4.SessionManager

class CheckoutFlowController(val appConfig: ListingFormState, private val sessionManager: SessionManager) {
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

    /** The requested screen when given, else the destination of the step after [currentScreen]; null after the last step. */
    fun getNextScreen(currentScreen: Int, requestedNextScreen: Int?): Int? {
        if (requestedNextScreen != null) return requestedNextScreen
        val index = steps.indexOfFirst { it.destinationId == currentScreen }
        return if (index < 0) null else steps.getOrNull(index + 1)?.destinationId
    }
}
