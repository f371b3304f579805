/*
 * Supplies the single navigation action out of the Type fragment, as directions wrapping one
 * action id with no arguments.
 */
package com.gardarel.listings.questionnaire.type

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQTypeFragmentDirections private constructor() {
  companion object {

    fun actionLQTypeFragmentToCynoMexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQTypeFragment_to_CynoMexFragment)
  }
}
