/*
 * Builds the navigation actions that lead from the site-prep screen to the size screen and the
 * reminder screen. Each one is an ActionOnlyNavDirections holding only an action id, with no
 * arguments. The private constructor leaves the companion functions as the only way to use it.
 */
package com.gardarel.listings.questionnaire.siteprep

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQSitePrepFragmentDirections private constructor() {
  companion object {
    fun actionLQSitePrepFragmentToLQSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQSitePrepFragment_to_LQSizeFragment)

    fun actionLQSitePrepFragmentToLQReminderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQSitePrepFragment_to_LQReminderFragment)
  }
}
