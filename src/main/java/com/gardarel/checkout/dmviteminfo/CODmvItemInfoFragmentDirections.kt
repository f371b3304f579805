/*
 * Supplies the navigation action that leaves the DMV item info screen for the storage inventory
 * screen.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gardarel.checkout.R

public class CODmvItemInfoFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns an action-only direction, so no arguments are passed.
     */
    public fun actionCODmvItemInfoFragmentToReservationCheckoutStorageInventoryFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_CODmvItemInfoFragment_to_reservationCheckoutStorageInventoryFragment)
  }
}
