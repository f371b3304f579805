/*
 * Turns the welcome-to-base-price action id into NavDirections, and the private constructor leaves
 * the companion function as the only way to reach it.
 */
package com.gardarel.listings.questionnaire.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

internal class LQWelcomeFragmentDirections private constructor() {
    companion object {
        fun actionLQWelcomeFragmentToLQBasePriceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LQWelcomeFragment_to_LQBasePriceFragment)
    }
}
