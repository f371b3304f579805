/*
 * Runs a six-digit SMS code login screen. Typed digits are filtered and stored, and a full code
 * starts a confirmation call. A success stores the user and emits a one-shot navigation event,
 * while a failure clears the entry and shows an error. The entered code, the resend state and the
 * verification state all feed one mediator, which rebuilds a single ScreenState whenever any of
 * them changes. Resending is handed to OtpLoginCoroutine, which receives this view model.
 */
package com.gardarel.authentication.login.otp

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.formatPhone
import app.analytics.Logger
import app.analytics.events.AnalyticsEvent
import app.auth.AuthRepository
import livedata.SingleLiveEvent
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.session.AdvertisingIdFetcher
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import otp.compose.OtpLoginCoroutine
import java.util.regex.Pattern

internal class OtpViewModel(
    private val resources: Resources,
    private val router: Logger,
    val otpRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val authService: app.navigation4.SessionManager,
    val phoneNumber: String,
    private val smsCodeSource: AdvertisingIdFetcher
) : ViewModel() {
    /**
     * Set on each keystroke and cleared only when a confirmation fails. While it is true,
     * updateScreenState hides the verification error, so typing a new code removes the last error.
     */
    private var verifying = false
    val verificationState = MutableLiveData<Resource<User>?>()
    val otpCode = MutableLiveData("")
    val screenState: MediatorLiveData<ScreenState>
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    /**
     * Matches a standalone run of exactly six digits, such as 123456 in "code 123456 sent". The
     * pattern is compiled on the first read of the Lazy's value.
     */
    val codePattern = lazy {
        Pattern.compile("\\b\\d{6}\\b")
    }
    internal val resendState = MutableLiveData<Resource<Any?>>()
    val subtitle: String

    fun onOtpEntered(otp: String) {
        verifying = true
        // Non-digits are dropped, so pasting "123-456" gives "123456" and starts verification.
        val code = otp.filter { it.isDigit() }
        otpCode.value = code
        // Codes of any other length are only stored. A seven-digit paste is kept but never sent.
        if (code.length == 6) {
            verificationState.value = Loading()
            viewModelScope.launch {
                // Reads the stored code when the coroutine runs, and falls back to an empty string
                // if it is null.
                val entry = otpCode.value ?: ""
                val response = otpRepository.confirmAuthOtp(phoneNumber, entry, smsCodeSource.fetchAdvertisingId())
                when (response) {
                    is Success -> {
                        val user = response.data
                        // The session gets the user before any navigation event is emitted.
                        authService.updateUser(user)
                        if (userRepository.isTosAcceptanceRequired(user)) {
                            navigationEvents.value = NavigationEvent.GoToAuthFollowUpScreen(user)
                        } else {
                            navigationEvents.value = NavigationEvent.NotifyParentAboutSuccessfulLogin(user)
                        }
                        router.trackEventWithOptions(AnalyticsEvent.CompleteAuthOTPRequest(true, "phoneVerified:${user.isPhoneVerified}"), false)
                    }
                    is ErrorResource -> {
                        // Clearing the flag lets the error show. Clearing the code empties the
                        // input for a retry.
                        verifying = false
                        otpCode.value = ""
                        router.trackEventWithOptions(AnalyticsEvent.CompleteAuthOTPRequest(false, response.message), false)
                    }
                    else -> {}
                }

                // Assigned after the branch, so the rebuilt screen state already sees verifying
                // set to false. Any other resource type is stored here without side effects.
                verificationState.value = response
            }
        }
    }

    /**
     * Clicking marks the resend as Loading before the send is launched, so the button shows
     * progress straight away.
     */
    private fun getResendButtonData(resendState: Resource<Any?>?): ActionButtonData {
        return ActionButtonData(
                text = resources.getString(R.string.resend_code),
                isLoading = resendState is Loading,
                onClick= {
                    this.resendState.value = Loading()
                    this.viewModelScope.launch { OtpLoginCoroutine(this@OtpViewModel).sendAuthOtp() }
                }
        )
    }

    /**
     * Built from the current values of all three sources. For example, a Success resend gives the
     * message_sent text and a null resend error.
     */
    private fun updateScreenState() {
        val resendState = this.resendState.value
        val verificationState = this.verificationState.value
        screenState.value = ScreenState(
                otpVerificationErrorMessage = (verificationState as? ErrorResource)?.takeIf { !verifying }?.message,
                subtitle = subtitle,
                resendOtpButtonData = getResendButtonData(resendState),
                resendOTPSuccessMessage = resendState.takeIf { it is Success }?.run { resources.getString(R.string.message_sent) },
                resendOTPErrorMessage = (resendState as? ErrorResource)?.message,
                loading = verificationState is Loading,
                otpCode = otpCode.value ?: "") { onOtpEntered(it) }
    }

    data class ScreenState(
        val otpCode: String,
        val subtitle: String,
        val otpVerificationErrorMessage: String?,
        val loading: Boolean,
        val resendOtpButtonData: ActionButtonData,
        val resendOTPSuccessMessage: String?,
        val resendOTPErrorMessage: String?,
        val onOTPUpdated: (String) -> Unit
    )

    /**
     * The subtitle and screenState must be assigned before updateScreenState runs, because it
     * reads the first and writes the second.
     */
    init {
        verificationState.value = null
        /**
         * Uses the raw number when formatPhone returns null.
         */
        val phone = phoneNumber.formatPhone(true) ?: phoneNumber
        subtitle = resources.getString(R.string.enter_the_code_sent_to_X, phone)
        screenState = MediatorLiveData<ScreenState>().apply {
            addSource(otpCode) { updateScreenState() }
            addSource(resendState) { updateScreenState() }
            addSource(verificationState) { updateScreenState() }
        }
        /**
         * Mediator sources only fire while the mediator is observed, so this call sets an initial
         * state without waiting for an observer.
         */
        updateScreenState()
    }

    /**
     * Emitted through a SingleLiveEvent, which carries one-shot navigation requests.
     */
    sealed class NavigationEvent {
        data class NotifyParentAboutSuccessfulLogin(val user: User) : NavigationEvent()
        data class GoToAuthFollowUpScreen(val user: User) : NavigationEvent()
    }
}
