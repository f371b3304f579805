package com.gardarel.profile.hostqualityalert

import com.gardarel.models.HostQualityAlertItem
import app.review.ErrorResource

/**
 * Any result other than Failure leaves the alert id in pendingAlertIds.
 */
suspend fun HostQualityAlertViewModel.onScrolledToPage(
    alert: HostQualityAlertItem,
) {
    // On a failed call the alert id is dropped from the pending set.
    when (userRepository.markHostQualityAlertSeen(alert.id)) {
        is ErrorResource -> pendingAlertIds.remove(alert.id)
        else -> {}
    }
}
