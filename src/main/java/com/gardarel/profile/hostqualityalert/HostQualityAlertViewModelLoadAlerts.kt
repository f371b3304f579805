/*
 * Passes alerts to setLoading, then overwrites alerts with userRepository's host quality alerts.
 */
package com.gardarel.profile.hostqualityalert

import com.gardarel.authentication.authprovider.setLoading

internal suspend fun HostQualityAlertViewModel.loadAlerts() {
    setLoading(null, alerts)
    alerts.value = userRepository.getHostQualityAlerts()
}
