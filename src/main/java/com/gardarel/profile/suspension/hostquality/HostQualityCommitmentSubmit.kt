package com.gardarel.profile.suspension.hostquality

import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import tracking.TrackingEvent

suspend fun HostQualityCommitmentViewModel.submitHostQualityCommitment() {
    // The logged action carries the same input value that is sent to unsuspend.
    actionTracker.log(TrackingEvent.Action("host standards", null, input.value), false)
    AuthProviderHelper.setToLoadingState(null, resource)

    val userId = userIdProvider.userId()

    val result = userRepository.unsuspend(userId, false, input.value)
    if (result is Failure) {
        events.setValue(HostQualityCommitmentViewModel.Event.Error(ErrorUtils.toError(result, null)))
    }

    // Set for every result, success or failure, after any error event.
    resource.setValue(result)
}
