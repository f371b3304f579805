/*
 * Builds the navigation action that leads from CynoMexFragment to LQAddressFragment.
 */
package com.gardarel.listings.questionnaire.features

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class CynoMexFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and passes no arguments.
     */
    fun actionCynoMexFragmentToLQAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CynoMexFragment_to_LQAddressFragment)
  }
}
