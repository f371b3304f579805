/*
 * Polls the user's customer metadata once a second until a result settles the verification
 * outcome, then publishes a state, records analytics and stops. Each pass either ends on a
 * repository Failure, ends when the first metadata value is one of knownIds, or waits and fetches
 * again. All lateinit dependencies must be set before startPolling runs. The published state
 * carries actionButton, and for the failure and unverified outcomes it also carries a retry
 * callback.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import analytics.AnalyticsTracker

import analyticsevents.AnalyticsEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import buttons.ActionButtonData

import com.gardarel.models.User
import com.gardarel.models.UserRoles
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class LQPVerificationOutcomeViewModel : ViewModel() {

    lateinit var userRepository: UserRepository
    lateinit var analytics: AnalyticsTracker
    lateinit var events: AnalyticsEventChannel
    lateinit var knownIds: Collection<String>
    lateinit var expectedId: String
    lateinit var currentUser: LiveData<User?>
    lateinit var userLiveData: MutableLiveData<User?>
    lateinit var actionButton: ActionButtonData
    lateinit var state: MutableStateFlow<VerificationOutcomeState?>

    /**
     * Counts the fetch results examined across every startPolling call on this instance, because
     * nothing here resets it. The count is sent with the analytics for a settled outcome.
     */
    private val attemptCount = AtomicInteger(0)

    suspend fun startPolling(
        userId: Int,
    ) {
        var lastState = userRepository.fetchUserMetadata(
            userId,
            UserRoles.Role.CUSTOMER,
        )

        while (true) {
            val attempts = attemptCount.addAndGet(1)

            when (lastState) {
                is Failure -> {
                    state.value = VerificationOutcomeState.FailureState(
                        lastState.message,
                        actionButton,
                        ::retry,
                    )

                    analytics.track(
                        "successful" to "false",
                    )

                    return
                }

                is Success -> {
                    val front = lastState.data
                        ?.firstOrNull()
                        ?.value

                    // A null or unknown first value keeps polling. For example, if the known value
                    // first appears on the third fetch of the first call, attempts is 3.
                    if (front != null && front in knownIds) {
                        if (front == expectedId) {
                            // Clears pendingVerification and verificationError on the shared user.
                            // If currentUser holds null, userLiveData is set to null.
                            userLiveData.value = currentUser.value?.copy(
                                pendingVerification = null,
                                verificationError = null,
                            )

                            state.value = VerificationOutcomeState.VerifiedState(
                                actionButton.copy(
                                    isButtonEnabled = true,
                                )
                            )
                        } else {
                            // A known value other than expectedId still ends polling, but with the
                            // unverified state.
                            state.value = VerificationOutcomeState.UnverifiedState(
                                actionButton,
                                ::retry
                            )
                        }

                        analytics.track(
                            "successful" to "true",
                            "attempts" to attempts.toString(),
                        )

                        events.post(
                            AnalyticsEvent.Success(
                                front,
                            ),
                            false,
                        )

                        return
                    }
                }
            }

            // Waits one second between fetches. The loop returns only from the Failure branch or
            // the known-value branch above.
            delay(1000)

            lastState = userRepository.fetchUserMetadata(
                userId,
                UserRoles.Role.CUSTOMER,
            )
        }
    }
}
