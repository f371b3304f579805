package com.gardarel.profile.suspension.hostquality

import com.gardarel.authentication.authprovider.setLoading
import com.gardarel.neighborutils.ErrorUtils
import app.review.ErrorResource
import tracking.TrackingEvent

/**
 * Tracks a host standards action with the current input, then unsuspends the current user, passing
 * false and that same input.
 */
suspend fun HostQualityCommitmentViewModel.submitHostQualityCommitment() {
    actionTracker.trackEventWithOptions(TrackingEvent.Action("host standards", null, input.value), false)
    setLoading(null, resource)

    val userId = userIdProvider.getUserId()

    val result = userRepository.unsuspend(userId, false, input.value)
    if (result is ErrorResource) {
        events.setValue(HostQualityCommitmentViewModel.Event.Error(ErrorUtils.toError(result, null)))
    }

    // This runs for both success and error results, so resource always ends up holding the latest
    // result.
    resource.setValue(result)
}
