/*
 * Drives the questionnaire's verification outcome screen. startVerification launches a polling
 * coroutine that reads the user's inquiry status and publishes Loading, Error, VerificationFailed
 * or VerificationSuccessful through viewState. Every state shares one Next button object, and its
 * click handler navigates only when the current state is VerificationSuccessful. userData must be
 * set before startVerification runs, because the user's id is read from it; without an id the
 * screen goes straight to Error. A retry from Error re-enters startVerification, which cancels any
 * poll still running.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.links.UrlBuilder
import livedata.SingleLiveEvent
import app.ui.theme.ActionButtonData

class VerificationOutcomeViewModel(
    private val resources: Resources,
    val logger: Logger,
    val userRepository: UserRepository,
    private val neighborURLHelper: UrlBuilder,
) : QuestionnaireViewModel(LQScreen.ProfileVerificationOutcomeScreen) {
    private var verificationJob: Job? = null

    val userData = MutableLiveData<User?>()
    /**
     * This is the same object as userData under a second name, so a write through either one is
     * seen through both.
     */
    val userDataView: MutableLiveData<User?> = userData

    sealed class Action {
        data class OpenChromeTab(val url: String) : Action()
    }

    /**
     * This is initialized before viewState, which uses it for its first Loading state. The onClick
     * lambda reads viewState only when clicked, after construction is done.
     */
    val nextButtonData: ActionButtonData = ActionButtonData(
        text = resources.getString(R.string.next),
        isEnabled = false, // enabled only once verification succeeds
        onClick = {
            when (viewState.value) {
                is ViewState.VerificationSuccessful -> navigate()
                is ViewState.Loading, is ViewState.VerificationFailed,
                is ViewState.Error,
                -> { // do nothing
                }
            }
        },
    )

    val approvedStatus = "approved"
    val validStatuses = listOf(approvedStatus, "failed", "review")
    /**
     * Counts every status fetch made by pollVerificationOutcome. The count when a final status
     * arrives is sent to analytics as "attempts".
     */
    val attemptCount = AtomicInteger(0)

    val viewState = MutableStateFlow<ViewState>(ViewState.Loading(nextButtonData))

    val actionQueue: SingleLiveEvent<Action> = SingleLiveEvent()

    /** The contact form's prefill, from the loaded user. */
    val supportFormConfig: SupportFormConfig get() = SupportFormConfig(userDataView.value)

    val analytics = logger.createScreenTracer("verification outcome")

    fun startVerification() {
        val userId = userDataView.value?.id
        viewState.value = ViewState.Loading(nextButtonData)
        if (userId != null) {
            analytics.startLoading(true)
            // Cancels the earlier poll so that it stops writing viewState while the new one runs;
            // the string is the cancellation reason.
            verificationJob?.cancel("Starting new one")
            verificationJob = viewModelScope.launch { pollVerificationOutcome(userId) }
        } else {
            viewState.value = ViewState.Error(
                errorMessage = resources.getString(R.string.something_went_wrong_try_again),
                nextButtonData = nextButtonData,
                retryClickAction = { startVerification() },
            )
        }
    }

    sealed class ViewState(open val nextButtonData: ActionButtonData) {
        data class Loading(override val nextButtonData: ActionButtonData) : ViewState(nextButtonData)

        data class Error(
            val errorMessage: String,
            override val nextButtonData: ActionButtonData,
            val retryClickAction: () -> Unit,
        ) : ViewState(nextButtonData)

        data class VerificationFailed(
            override val nextButtonData: ActionButtonData,
            val contactSupportClickAction: () -> Unit,
        ) : ViewState(nextButtonData)

        data class VerificationSuccessful(
            override val nextButtonData: ActionButtonData,
        ) : ViewState(nextButtonData)
    }
}
