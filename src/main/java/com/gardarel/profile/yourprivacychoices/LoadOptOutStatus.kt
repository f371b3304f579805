/*
 * Looks up whether the current anonymous id is already marked do-not-share and writes the answer
 * into the view model's opt-out state.
 */
package com.gardarel.profile.yourprivacychoices

import app.review.Success
import kotlinx.coroutines.CoroutineScope

class LoadOptOutStatus (private val viewModel: YourPrivacyChoicesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val anonymousId = viewModel.anonymousIdProvider.anonymousId
        val result = viewModel.privacyRepository.checkDoNotShare(anonymousId)

        // Any non-Success result becomes Error, replacing whatever state was there before.
        if (result is Success) {
            // A true flag means the id is already opted out.
            if (result.data) {
                viewModel.optOutState.value = YourPrivacyChoicesViewModel.OptOutStatus.OptedOut
            } else {
                viewModel.optOutState.value = YourPrivacyChoicesViewModel.OptOutStatus.NotOptedOut
            }
        } else {
            viewModel.optOutState.value = YourPrivacyChoicesViewModel.OptOutStatus.Error
        }
    }
}
