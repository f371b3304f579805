/*
 * Asks the UI to open the /trust page built on the base URL.
 */
package com.gardarel.chat.conversation.renteroffboarding

internal suspend fun RenterOffboardingViewModel.emitPaymentWarning() {
    eventFlow.emit(RenterOffboardingViewModel.RenterOffboardingEvent.OpenUrl(urlHelper.build("/trust", urlHelper.baseUrl)))
}
