package com.gardarel.profile.edit.flow.steps.govtid

/**
 * Suspends until the user refresh returns, so callers must run it in a coroutine.
 */
internal suspend fun GovtIDUploadViewModel.onPersonaResponseReceivedBody() {
    // Reload the user once the verification response has arrived.
    userRepository.refreshUser()
}
