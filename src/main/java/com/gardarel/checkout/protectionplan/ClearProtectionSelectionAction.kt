/*
 * Clears the loading flag, logs the confirm-decline press and marks the checkout's protection
 * selection as Unselected.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.ProtectionSelection
import app.analytics.events.PressEvent

class ClearProtectionSelectionAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            isLoading.value = false
            logger.logEvent(PressEvent.ConfirmProtectionPlanDecline, false)
            // Unselected is non-null, so ContinueWithSelectionAction can proceed afterwards; a
            // null checkoutState stays null.
            checkoutState.value = checkoutState.value?.copy(
                protectionSelection = ProtectionSelection.Unselected,
            )
        }
    }
}
