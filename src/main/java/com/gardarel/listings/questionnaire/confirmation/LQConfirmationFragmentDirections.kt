/*
 * Supplies the navigation action from the confirmation screen to the vouches screen; the private
 * constructor leaves the companion function as the only way in.
 */
package com.gardarel.listings.questionnaire.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionLQConfirmationFragmentToLQVouchesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQConfirmationFragment_to_LQVouchesFragment)
  }
}
