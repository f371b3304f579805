/*
 * Submits the account deletion: it finds the chosen reason, sends it with an optional explanation
 * and session data to updateUserProfile, refreshes preferences on Success, and publishes the
 * result to submitResult.
 */
package com.gardarel.profile.delete

import app.review.Success

suspend fun deleteAccountCoroutine(presenter: DeleteAccountPresenter) {
    val selectedItem = presenter.reasons.firstOrNull { it.key == presenter.reasonTextView.value }
    // The extra explanation is only sent for reasons that ask for one.
    val reasonRequiresExplanation = selectedItem?.requireCustomText == true
    val additionalReasonTextViewValue =
        if (reasonRequiresExplanation) presenter.otherReasonTextView.value else null

    // Without a matching reason nothing is sent and submitResult stays unchanged.
    if (selectedItem == null) return

    val deleteAccReason = selectedItem.key

    // The deleter tag depends on sessionManager.isLoading(): true gives admin_deleted.
    val profileDeletedBy = if (presenter.sessionManager.isLoading()) {
        "admin_deleted"
    } else {
        "user_profile"
    }
    val pendingCount = presenter.sessionManager.pendingCount

    val userId = presenter.store.userId()
    val result =
        presenter.userRepository.updateUserProfile(
            userId,
            deleteAccReason,
            additionalReasonTextViewValue,
            profileDeletedBy,
            pendingCount
        )
    if (result is Success) {
        presenter.sessionManager.refreshPreferences()
    }
    presenter.submitResult.value = result
}
