/*
 * Posts a do-not-share request and records the outcome in the view model's opt-out state. The
 * request carries either the signed-in user's id or the device's anonymous id, never both.
 */
package com.gardarel.profile.yourprivacychoices

import com.gardarel.repositories.network.donotshare.DoNotShareRequest
import kotlinx.coroutines.CoroutineScope

class SubmitOptOut (private val viewModel: YourPrivacyChoicesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read before the login check, so it is fetched even when the user-id branch is taken.
        val anonymousId = viewModel.anonymousIdProvider.anonymousId
        val privacyRepo = viewModel.privacyRepository

        // Signed-in users are opted out by user id, everyone else by anonymous id
        val response = if (privacyRepo.overrideProvider.isLoggedIn()) {
            privacyRepo.api.postDoNotShare(
                DoNotShareRequest(
                    userId = privacyRepo.overrideProvider.getUserId()
                )
            )
        } else {
            privacyRepo.api.postDoNotShare(
                DoNotShareRequest(
                    anonymousId = anonymousId
                )
            )
        }

        // A successful post sets OptedOut directly, with no follow-up status check; any
        // unsuccessful response sets Error.
        if (response.isSuccessful()) {
            viewModel.optOutState.value = YourPrivacyChoicesViewModel.OptOutStatus.OptedOut
        } else {
            viewModel.optOutState.value = YourPrivacyChoicesViewModel.OptOutStatus.Error
        }
    }
}
