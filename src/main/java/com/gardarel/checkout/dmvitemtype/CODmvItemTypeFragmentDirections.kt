/*
 * Builds argument-free navigation directions from the item-type screen to either the item info
 * screen or the storage inventory screen.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gardarel.checkout.R

/**
 * The private constructor blocks instances, so callers reach the actions only through the
 * companion.
 */
class CODmvItemTypeFragmentDirections private constructor() {
  companion object {
    public fun actionCODmvItemTypeFragmentToCODmvItemInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CODmvItemTypeFragment_to_CODmvItemInfoFragment)

    public fun
        actionCODmvItemTypeFragmentToReservationCheckoutStorageInventoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CODmvItemTypeFragment_to_reservationCheckoutStorageInventoryFragment)
  }
}
