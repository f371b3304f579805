/*
 * Builds argument-free navigation actions from the access screen to the welcome and quick move-in
 * screens.
 */
package com.gardarel.listings.questionnaire.access

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gardarel.listings.R

/**
 * The private constructor means it is used only through its companion functions.
 */
class LQAccessFragmentDirections private constructor() {
  companion object {
    public fun actionLQAccessFragmentToLQWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQAccessFragment_to_LQWelcomeFragment)

    public fun actionLQAccessFragmentToLQQuickMoveInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQAccessFragment_to_LQQuickMoveInFragment)
  }
}
