/*
 * Closed set of checkout steps, each tied to the navigation destination id of its screen, so a
 * screen id can be matched back to its step.
 */
package com.gardarel.checkout.navigation

import com.gardarel.js.R

sealed class COFlowStep(val destinationId: Int) {
    object TimeStep: COFlowStep(R.id.COZenroRenFragment)

    object ProtectionPlanStep: COFlowStep(R.id.COProtectionPlansFragment)

    object ConfirmAndPayStep: COFlowStep(R.id.reservationCheckoutConfirmAndPayFragment)

    object InventoryStep: COFlowStep(R.id.COVehicleAndItemsFragment)
}
