/*
 * Logs the current session out first, then hands accountSwitchLiveData's l a pair whose first slot
 * is null and whose second is the verified email.
 */
package com.gardarel.android.ui.emailconfirmation

import kotlinx.coroutines.CoroutineScope

internal class AccountSwitchClicked(
    private val viewModel: EmailConfirmationViewModel,
    private val verifiedUserEmail: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionManager.logout()
        viewModel.accountSwitchLiveData.l(Pair(null, verifiedUserEmail))
    }
}
