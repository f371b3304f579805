/*
 * Builds this screen's navigation actions: two without arguments to the earnings pages, and one to
 * the Stripe intro page that carries the redirect URL.
 */
package com.gardarel.earnings.connectbank

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.earnings.R

class ConnectBankFragmentDirections private constructor() {
  companion object {
    fun actionConnectBankFragmentToMonthlyBreakdownFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectBankFragment_to_monthlyBreakdownFragment)

    fun actionConnectBankFragmentToPayoutHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectBankFragment_to_payoutHistoryFragment)

    fun actionConnectBankFragmentToStripeIntroFragment(stripeRedirectUrl: String): NavDirections =
        ActionConnectBankFragmentToStripeIntroFragment(stripeRedirectUrl)
  }

  /**
   * This is a data class, so two instances with the same URL are equal.
   */
  private data class ActionConnectBankFragmentToStripeIntroFragment(
    val stripeRedirectUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_connectBankFragment_to_stripeIntroFragment

    /**
     * A new Bundle is built on each read and holds the URL under the key stripeRedirectUrl, so
     * changing one returned Bundle doesn't affect the next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("stripeRedirectUrl", this.stripeRedirectUrl)
      return result
    }
  }
}
