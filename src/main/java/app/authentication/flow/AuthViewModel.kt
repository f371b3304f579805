/*
 * Holds the auth screen's flow state and chooses which event to emit once a user is signed in.
 * Both sign-in paths store the user and emit verifiedUserEvent if terms acceptance is required.
 * Otherwise they call checkIdentityVerification, which picks finishing, an identity check, the
 * deep-link URL or registration.
 */
package app.authentication.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.InquiryResponse
import app.navigation4.SessionManager
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class AuthViewModel(
    val forResult: Boolean,
    var isHost: Boolean,
    var isRenter: Boolean,
    isFromCheckOutFlow: Boolean,
    correspondentUserName: String?,
    val deepLinkContinuationUrl: String?,
    sessionManager: SessionManager,
    userRepository: UserRepository,
) : ViewModel() {

    val sessionManager = sessionManager

    val userRepository = userRepository

    /**
     * Checkout wins over forResult but needs a non-null name: the checkout flag with a null name
     * gives ForResultFlow if forResult is true, else StandardFlow.
     */
    val flowState: AuthFlowState = when {
        isFromCheckOutFlow && correspondentUserName != null -> AuthFlowState.CheckoutFlow(correspondentUserName)
        forResult -> AuthFlowState.ForResultFlow
        else -> AuthFlowState.StandardFlow
    }

    val showRegistration = SingleLiveEvent<Boolean>()

    val prefillNameEvent = SingleLiveEvent<String>()

    val finishEvent = SingleLiveEvent<Boolean>()

    val verifiedUserEvent = SingleLiveEvent<User>()

    val inquiryResponseEvent = SingleLiveEvent<InquiryResponse>()

    val requiresIdentityCheck = SingleLiveEvent<Boolean>()

    var pendingNavigation = false

    fun checkIdentityVerification() {
        // For-result runs finish at once with true and skip the repository; otherwise the checks
        // run in order and the first that holds emits the only event.
        if (forResult) {
            finishEvent.value = forResult
        } else {
            viewModelScope.launch {
                if (userRepository.getForceShowVideoEnabled()) {
                    requiresIdentityCheck.value = true
                } else if (deepLinkContinuationUrl != null) {
                    prefillNameEvent.value = deepLinkContinuationUrl
                } else {
                    showRegistration.value = pendingNavigation
                }
            }
        }
    }

    /** A user who signed in with a one-time code: the session is saved, then the terms or the next screen. */
    fun onLoginCompleted(user: User) {
        // The continuation suspends, so it runs inside this coroutine; onLoginCompleted returns
        // before the user is saved.
        viewModelScope.launch { UserVerificationContinuation(user) }
    }

    fun verifyUser(user: User) {
        // Cleared before launching, so if this path reaches registration, showRegistration carries
        // false unless the flag is set again meanwhile.
        pendingNavigation = false

        viewModelScope.launch {
            sessionManager.updateUser(user)
            if (userRepository.isTosAcceptanceRequired(user)) {
                verifiedUserEvent.value = user
            } else {
                checkIdentityVerification()
            }
        }
    }
}
