/*
 * Provides the single navigation action from the completion screen to the confirmation screen,
 * which carries no arguments.
 */
package com.gardarel.listings.questionnaire.complete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQCompleteFragmentDirections private constructor() {
  companion object {
    fun actionLQCompleteFragmentToLQConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQCompleteFragment_to_LQConfirmationFragment)
  }
}
