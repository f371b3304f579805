/*
 * Fetches one cancellation fee per reservation id, one after another in list order, then replaces
 * cancellationFees with the results.
 */
package com.gardarel.chat.conversation.renteroffboarding

internal suspend fun RenterOffboardingViewModel.refreshReservationCancellationFees() {
    cancellationFees.value = reservationIds.map { reservationRepository.fetchCancellationFee(it) }
}
