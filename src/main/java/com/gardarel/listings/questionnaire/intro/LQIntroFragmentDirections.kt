/*
 * Supplies the navigation action from the intro screen to the section screen. The private
 * constructor leaves only the companion factory usable.
 */
package com.gardarel.listings.questionnaire.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQIntroFragmentDirections private constructor() {
  companion object {
    fun actionLQIntroFragmentToLQSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQIntroFragment_to_LQSectionFragment)
  }
}
