/*
 * Same branch as verifyUser, but saves the user with saveUser and leaves pendingNavigation
 * untouched.
 */
package app.authentication.flow

import com.gardarel.models.User

internal suspend fun AuthViewModel.UserVerificationContinuation(user: User) {
    sessionManager.saveUser(user)
    if (userRepository.isTosAcceptanceRequired(user)) {
        verifiedUserEvent.value = user
    } else {
        checkIdentityVerification()
    }
}
