/*
 * Cancels the first of reservationIds with the picked reason, detail and fee, sending the whole id
 * list along as well. After the guard it sets Loading, calls the repository, tracks the action
 * whatever the outcome, then passes success to onCancelledSuccessfully or stores Failed.
 */
package com.gardarel.chat.conversation.renteroffboarding

import com.gardarel.repositories.Success
import tracking.ActionTracker

internal suspend fun RenterOffboardingViewModel.cancelReservation() {
    // Null selections fall back to the unselected markers, so the guard below treats them like
    // unset choices.
    val reason = selectedReason.value ?: RenterOffboardingViewModel.ReasonOption.Unselected
    val detail = selectedDetail.value ?: RenterOffboardingViewModel.ReasonDetail.Unselected
    val cancellationFee = selectedFee.value ?: RenterOffboardingViewModel.FeeOption.None
    // An empty reservationIds gives null here, and the call then ends at the guard.
    val reservationId = reservationIds.firstOrNull()

    // Nothing to submit until a reason, a detail and a fee option are chosen
    if (reason == RenterOffboardingViewModel.ReasonOption.Unselected
        || detail == RenterOffboardingViewModel.ReasonDetail.Unselected
        || reason == RenterOffboardingViewModel.ReasonOption.Other
        || cancellationFee == com.gardarel.chat.conversation.renteroffboarding.RenterOffboardingViewModel.FeeOption.None
        || reservationId == null
    ) {
        return }

    // Set only after the guard, so an early return leaves the state untouched.
    state.value = RenterOffboardingViewModel.RenterOffboardingUiState.Loading

    val selectedFee = cancellationFee.type.serverValue
    val cancellationNote = ""
    val response = reservationRepository.cancelReservation(
        reservationId,
        reason.code,
        detail.code,
        selectedFee,
        cancellationNote,
        cancellationFeeId,
        reservationIds
    )
    actionTracker.track(ActionTracker.CancelReservation(reservationId, reason.code, detail.code, selectedFee, cancellationNote), false)

    // Any result that is neither Success nor Failure leaves the state at Loading.
    when (response) {
        is Success -> onCancelledSuccessfully(reason, response.data)
        is com.gardarel.repositories.Failure -> state.value = RenterOffboardingViewModel.RenterOffboardingUiState.Failed(response.error)
        else -> {}
    }
}
