/*
 * Reloads only the payout account, and always with forceRefresh set.
 */
package com.gardarel.profile.performancetab.earnings

internal class PayoutAccountResourceBlock(
    private val viewModel: EarningsPageViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadPayoutAccount(forceRefresh = true)
    }
}
