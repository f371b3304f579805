/*
 * Builds the argument-free navigation action that moves from the initial loading fragment to the
 * intro fragment.
 */
package com.gardarel.listings.questionnaire.initial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQInitialLoadingFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new action carrying only the destination ID, with no arguments attached.
     */
    fun actionLQInitialLoadingFragmentToLQIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQInitialLoadingFragment_to_LQIntroFragment)
  }
}
