/*
 * Provides the argument-free navigation action from the referral screen to the section screen.
 */
package com.gardarel.listings.questionnaire.referral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQReferralFragmentDirections private constructor() {
  companion object {
    fun actionLQReferralFragmentToLQSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQReferralFragment_to_LQSectionFragment)
  }
}
