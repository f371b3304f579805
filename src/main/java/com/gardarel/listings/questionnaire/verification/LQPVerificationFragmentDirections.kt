/*
 * Provides the argument-free navigation action that leads from the verification screen to the
 * questionnaire section screen.
 */
package com.gardarel.listings.questionnaire.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQPVerificationFragmentDirections private constructor() {
  companion object {
    fun actionLQPVerificationFragmentToLQSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQPVerificationFragment_to_LQSectionFragment)
  }
}
