package com.gardarel.profile.suspension.d15n

import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success

internal suspend fun D15nSuspensionWarningViewModel.agreeAndUnsuspend(reacknowledgement: Boolean) {
    AuthProviderHelper.setToLoadingState(null, resource)

    val userId = userIdProvider.userId()

    // On success only Unsuspended is posted and resource is not updated; any other result type is
    // ignored.
    when (val result = userRepository.unsuspend(userId, reacknowledgement, null)) {
        is Success -> events.setValue(D15nSuspensionWarningViewModel.Event.Unsuspended)
        is Failure -> {
            // The failure is stored in resource before the error event is posted.
            resource.setValue(result)
            events.setValue(D15nSuspensionWarningViewModel.Event.Error(ErrorUtils.toError(result, null)))
        }
        else -> {}
    }
}
