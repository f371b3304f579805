/*
 * Wraps one navigation action id in an argument-free NavDirections object; the private constructor
 * leaves only the companion function as the way to get it.
 */
package com.gardarel.listings.questionnaire.price

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQBasePriceFragmentDirections private constructor() {
    companion object {
        fun actionLQBasePriceFragmentToLQSectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LQBasePriceFragment_to_LQSectionFragment)
    }
}
