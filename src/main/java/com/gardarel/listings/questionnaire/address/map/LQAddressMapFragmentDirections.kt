/*
 * Exposes one factory that returns argument-free NavDirections for the address map screen's action
 * to the description screen; the constructor is private, so only the companion is used.
 */
package com.gardarel.listings.questionnaire.address.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gardarel.listings.R

public class LQAddressMapFragmentDirections private constructor() {
  public companion object {
    public
        fun actionLQAddressMapFragmentToLQDescriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQAddressMapFragment_to_LQDescriptionFragment)
  }
}
