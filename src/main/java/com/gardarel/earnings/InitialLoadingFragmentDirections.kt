/*
 * Exposes the loading screen's three outgoing navigation actions as NavDirections without
 * arguments: one to monthly breakdown, one to payout history and one to bank connection. The
 * private constructor leaves the companion functions as the only entry point.
 */
package com.gardarel.earnings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class InitialLoadingFragmentDirections private constructor() {
  companion object {
    fun actionInitialLoadingFragmentToMonthlyBreakdownFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialLoadingFragment_to_monthlyBreakdownFragment)

    fun actionInitialLoadingFragmentToPayoutHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialLoadingFragment_to_payoutHistoryFragment)

    fun actionInitialLoadingFragmentToConnectBankFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialLoadingFragment_to_connectBankFragment)
  }
}
