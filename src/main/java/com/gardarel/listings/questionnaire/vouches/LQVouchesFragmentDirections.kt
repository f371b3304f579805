/*
 * Wraps one navigation action id in NavDirections so a caller can move from the vouches screen to
 * the referral screen.
 */
package com.gardarel.listings.questionnaire.vouches

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

internal class LQVouchesFragmentDirections private constructor() {
  companion object {
    public fun actionLQVouchesFragmentToLQReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQVouchesFragment_to_LQReferralFragment)
  }
}
