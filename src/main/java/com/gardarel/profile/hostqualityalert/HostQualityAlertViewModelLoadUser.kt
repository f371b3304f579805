/*
 * Passes user to setLoading, then stores userRepository.q's result for the session user id in
 * user.
 */
package com.gardarel.profile.hostqualityalert

import com.gardarel.authentication.authprovider.setLoading

suspend fun HostQualityAlertViewModel.loadUser() {
    setLoading(null, user)
    user.value = userRepository.q(
        userId = session.userId(),
    )
}
