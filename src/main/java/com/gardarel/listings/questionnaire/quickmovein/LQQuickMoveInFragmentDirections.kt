/*
 * Holds the single navigation action from this page to the welcome screen. The private constructor
 * leaves the companion function as the only way in.
 */
package com.gardarel.listings.questionnaire.quickmovein

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQQuickMoveInFragmentDirections private constructor() {
  companion object {
    fun actionLQQuickMoveInFragmentToLQWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQQuickMoveInFragment_to_LQWelcomeFragment)
  }
}
