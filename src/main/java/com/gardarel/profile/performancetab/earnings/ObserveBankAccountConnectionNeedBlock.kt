/*
 * Acts only on BankAccountConnectionNeeded events, which pass null with stripeConnectionState to
 * AuthProviderHelper.assign and then force a full data refresh; any other event is ignored.
 */
package com.gardarel.profile.performancetab.earnings

import com.gardarel.authentication.authprovider.AuthProviderHelper
import events.AppEvent

internal class ObserveBankAccountConnectionNeedBlock(
    private val viewModel: EarningsPageViewModel,
) {
    suspend operator fun invoke(event: AppEvent) {
        if (event is AppEvent.BankAccountConnectionNeeded) {
            AuthProviderHelper.assign(null, viewModel.stripeConnectionState)
            viewModel.refreshData(forceRefresh = true)
        }
    }
}
