package com.gardarel.profile.hostqualityalert

import com.gardarel.models.HostQualityAlertItem
import com.gardarel.repositories.Failure

/**
 * Any result other than Failure leaves the alert id in pendingAlertIds.
 */
suspend fun HostQualityAlertViewModel.onScrolledToPage(
    alert: HostQualityAlertItem,
) {
    // On a failed call the alert id is dropped from the pending set.
    when (userRepository.x(alert.id)) {
        is Failure -> pendingAlertIds.remove(alert.id)
    }
}
