/*
 * Provides navigation directions out of the price details screen. It has a private constructor, so
 * calls go only through the companion.
 */
package com.gardarel.rentals.rentalDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.rentals.R

class PriceDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so only the action id is passed on.
         */
        fun actionPriceDetailsFragmentToSelectedProtectionPlanInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_priceDetailsFragment_to_selectedProtectionPlanInfoFragment)
    }
}
