/*
 * Calls setLoading on resource, then unsuspends the current user with the given reacknowledgement
 * flag and a null third argument. On Success it posts Unsuspended. On ErrorResource it stores the
 * result in resource and posts an Error event. It ignores any other result.
 */
package com.gardarel.profile.suspension.d15n

import com.gardarel.authentication.authprovider.setLoading
import com.gardarel.neighborutils.ErrorUtils
import app.review.ErrorResource
import app.review.Success

internal suspend fun D15nSuspensionWarningViewModel.agreeAndUnsuspend(reacknowledgement: Boolean) {
    setLoading(null, resource)

    val userId = userIdProvider.getUserId()

    when (val result = userRepository.unsuspend(userId, reacknowledgement, null)) {
        is Success -> events.setValue(D15nSuspensionWarningViewModel.Event.Unsuspended)
        is ErrorResource -> {
            resource.setValue(result)
            events.setValue(D15nSuspensionWarningViewModel.Event.Error(ErrorUtils.toError(result, null)))
        }
        else -> {}
    }
}
