/*
 * Routes the end of sign-in: the login and signup handlers record whether the account is new,
 * update SessionManager in a coroutine, then emit goToAuthFollowUpScreen if initial data is
 * missing or finish otherwise. Finishing emits setResultAndFinish when forResult is set, else
 * goToMainScreen with newAccountCreated; onAuthFollowupCompleted reaches the same finish after the
 * follow-up screen.
 */
package com.gardarel.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.session.SessionManager
import com.gardarel.models.User
import com.gardarel.models.UserRole
import kotlinx.coroutines.launch

class AuthPresenter(
    private val forResult: Boolean,
    var isHost: Boolean,
    var isRenter: Boolean,
    private val launchedFromCheckoutFlow: Boolean,
    private val correspondentUserName: String?,
    val sessionManager: SessionManager
) : ViewModel() {
    val goToMainScreen = LiveEvent<Boolean>()
    val setResultAndFinish = LiveEvent<Boolean>()
    val goToAuthFollowUpScreen = LiveEvent<User>()

    val flowSource: AuthFlowSource =
        when {
            // Checkout needs both the flag and a name; if the name is missing, this falls back to
            // Other or None depending on forResult.
            launchedFromCheckoutFlow && correspondentUserName != null ->
                AuthFlowSource.CheckoutFlow(
                    otherUserFirstName = correspondentUserName
                )

            forResult -> AuthFlowSource.Other
            else -> AuthFlowSource.None
        }

    /**
     * Set by each handler before its coroutine starts and read later by onAuthCompleted, so the
     * main screen learns whether the account is new.
     */
    var newAccountCreated: Boolean = false

    private fun onAuthCompleted() {
        if (forResult) {
            setResultAndFinish.value = forResult
        } else {
            goToMainScreen.value = newAccountCreated
        }
    }

    fun onExistingUserLoginCompleted(user: User) {
        newAccountCreated = false
        // Navigation is emitted only after the SessionManager call returns in this coroutine.
        viewModelScope.launch {
            sessionManager.onUserLogin(user)
            if (user.missingInitialAuthData()) {
                goToAuthFollowUpScreen.value = user
            } else {
                onAuthCompleted()
            }
        }
    }

    fun onNewUserSignupCompleted(user: User) {
        newAccountCreated = true
        viewModelScope.launch {
            sessionManager.onNewAccountCreated(user)
            if (user.missingInitialAuthData()) {
                goToAuthFollowUpScreen.value = user
            } else {
                onAuthCompleted()
            }
        }
    }

    fun onAuthFollowupCompleted() {
        onAuthCompleted()
    }

    fun onWantToListMySpaceClicked() {
        isHost = true
        isRenter = false
    }

    fun onFindStorageClicked() {
        isRenter = true
        isHost = false
    }

    /**
     * If both flags or neither are set, this gives null.
     */
    fun getInferredRole(): UserRole? {
        return when {
            (isHost && !isRenter) -> UserRole.Host
            (isRenter && !isHost) -> UserRole.Renter
            else -> null
        }
    }
}
