/*
 * Forwards the force flag unchanged to the view model's loadPayoutAccount.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.payoutAccountAsync(force: Boolean) = loadPayoutAccount(force)
