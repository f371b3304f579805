/*
 * Emits a Back event on the shared event flow for the UI to handle.
 */
package com.gardarel.chat.conversation.renteroffboarding

internal suspend fun RenterOffboardingViewModel.processIntent() {
    eventFlow.emit(RenterOffboardingViewModel.RenterOffboardingEvent.Back)
}
