/*
 * Ties each checkout step to the resource id of the destination that shows it, so code holding a
 * step can look up its screen.
 */
package com.gardarel.checkout

import androidx.annotation.IdRes

/**
 * A sealed class hierarchy that encapsulates each step in the booking flow.
 */
sealed class FlowStep(@IdRes val associatedDestinationId: Int) {
    /**
     * Each step is a singleton object, so steps compare by identity and a when over FlowStep needs
     * no else branch once every object is covered.
     */
    object StartDateStep : FlowStep(R.id.reservationStartDateFragment)
    object RentalDurationStep : FlowStep(R.id.reservationRentalDurationFragment)
    object DMVItemTypeStep: FlowStep(R.id.CODmvItemTypeFragment)
    object DMVItemInfoStep: FlowStep(R.id.CODmvItemInfoFragment)
    object ConfirmAndPayStep : FlowStep(R.id.reservationCheckoutConfirmAndPayFragment)
    object TellUsMoreStep : FlowStep(R.id.reservationCheckoutTellUsMoreFragment)
    object InventoryStep : FlowStep(R.id.reservationCheckoutStorageInventoryFragment)
    object ProtectionPlan : FlowStep(R.id.COProtectionPlansFragment)
}
