/*
 * Checks an email confirmation token as soon as the view model is created and routes the outcome
 * to the screen. verifyEmailCode sets items to Loading, calls confirmEmail and refreshes the
 * current user only on success, then handleConfirmationResponse picks the result. Errors go to
 * items, a logged-out session gets an auth-screen event, and a logged-in session either shows a
 * different-account state or opens the main screen.
 */
package com.gardarel.android.ui.emailconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.AuthRepository
import app.links.mapResource
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.EmailVerificationCodeResponse
import com.gardarel.repositories.network.user.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class EmailConfirmationPresenter @Inject constructor(
    val confirmationToken: String,
    val authRepo: AuthRepository,
    val userRepo: UserRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    /**
     * The first value is the success message, or null when switching accounts. The second is the
     * email to prefill, which is empty if the response user has none.
     */
    val launchAuthScreenWithPrefillEmail = LiveEvent<Pair<String?, String>>()
    val launchMainActivity = LiveEvent<String>()

    val items = MutableLiveData<Resource<List<EmailConfirmationState>>>()

    init {
        verifyEmailCode()
    }

    fun verifyEmailCode() {
        items.value = Loading()
        viewModelScope.launch {
            authRepo.confirmEmail(confirmationToken).also { response ->
                handleConfirmationResponse(response.mapResource {
                    // This refresh runs inside mapResource, so it happens only for a success. The
                    // logged-in branch below refreshes a second time.
                    userRepo.refreshCurrentUser(skipCache = true)
                    return@mapResource it
                })
            }
        }
    }

    private suspend fun handleConfirmationResponse(response: Resource<EmailVerificationCodeResponse>) {
        when (response) {
            is ErrorResource -> { items.value = response.withData(null) }
            is Success     -> {
                // The logged-out branch only fires an event, so items stays at Loading.
                if (!sessionManager.isLoggedIn()) {
                    launchAuthScreenWithPrefillEmail
                        .value = Pair(response.data.message, response.data.user.email ?: "")
                } else {
                    userRepo.refreshCurrentUser(skipCache = true)
                    // If currentUser is still null after the refresh, nothing is emitted and items
                    // stays at Loading.
                    userRepo.currentUser?.let { onEmailConfirmedForLoggedInUser(response, it) }
                }
            }
            else -> {}
        }
    }

    private fun onEmailConfirmedForLoggedInUser(
        response: Success<EmailVerificationCodeResponse>,
        loggedInUser: User
    ) {
        val responseUser = response.data.user
        val loggedInUserEmail = loggedInUser.email
        val responseUserEmail = responseUser.email
        // Both emails must be non-null. For example, logged-in id 1 and confirmed id 2 with a null
        // email falls through to opening the main screen.
        if (responseUser.id != loggedInUser.id && loggedInUserEmail != null && responseUserEmail != null) {
            items.value = Success(
                listOf(
                    EmailConfirmationState.DifferentAccountVerified(
                        successMessage = response.data.message,
                        loggedInUser = loggedInUser,
                        verifiedUser = responseUser
                    )
                )
            )
        } else {
            launchMainActivity.value = response.data.message
        }
    }

    fun onAccountSwitchClicked(verifiedUserEmail: String) {
        viewModelScope.launch {
            // The preferences refresh finishes before the event fires because both steps run in
            // order inside one coroutine.
            sessionManager.refreshPreferences()
            launchAuthScreenWithPrefillEmail.value = Pair(null, verifiedUserEmail)
        }
    }

    fun onContinueAsLoggedInUserClicked() {
        launchMainActivity.value = ""
    }

    fun onRetryClicked() {
        verifyEmailCode()
    }
}
