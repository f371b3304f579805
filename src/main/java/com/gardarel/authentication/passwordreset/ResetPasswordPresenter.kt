/*
 * Backs the reset password form. The view reports every edit of the two password fields, and
 * errorString is recomputed whenever either field or the error lock changes. A button click
 * unlocks errors and, if the form is valid, resets the password with the stored reset code, then
 * signs in with the same password. A successful sign-in emits one-shot events for a success banner
 * and for login completion. Loading state brackets the network calls, and network failure messages
 * are written directly into errorString.
 */
package com.gardarel.authentication.passwordreset

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.R
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.models.User
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.utils.isValidPassword
import kotlinx.coroutines.launch

class ResetPasswordPresenter(
    private val authRepository: AuthRepository,
    private val resetCode: String,
    private val resources: Resources,
    private val adIdProvider: AdIdProvider,
    private val kochavaIdProvider: KochavaIdProvider,
) : ViewModel() {
    sealed class Event {
        data class ReportLoginCompleted(val user: User) : Event()

        data class ShowSuccessBanner(val message: String) : Event()
    }

    private val _enteredPassword = MutableLiveData("")
    val enteredPassword: LiveData<String> = _enteredPassword

    /**
     * One-shot events: each value goes to observers once, so the banner and login report are not
     * replayed when the view resubscribes.
     */
    val event = LiveEvent<Event>()

    // Keeps validation errors hidden until the first submit attempt.
    private val errorLocked = MutableLiveData(true)

    private val _enteredConfirmPassword = MutableLiveData("")
    val enteredConfirmPassword: LiveData<String> = _enteredConfirmPassword

    /**
     * Fed by refreshError through three sources and also set directly on network failure; the next
     * field or lock change replaces such a message.
     */
    private val _errorString = MediatorLiveData<String>()
    val errorString: LiveData<String> = _errorString

    private val _loadingInProgress = MutableLiveData(false)
    val loadingInProgress: LiveData<Boolean> = _loadingInProgress

    /**
     * Each source recomputes the error on change. Because all three start with values, errorString
     * computes "" once it is first observed, while errors are still locked.
     */
    init {
        _errorString.addSource(errorLocked) { refreshError() }
        _errorString.addSource(_enteredPassword) { refreshError() }
        _errorString.addSource(enteredConfirmPassword) { refreshError() }
    }

    fun onEnteredPasswordUpdated(enteredPassword: String) {
        _enteredPassword.value = enteredPassword
    }

    fun onEnteredConfirmPasswordUpdated(enteredPassword: String) {
        _enteredConfirmPassword.value = enteredPassword
    }

    /**
     * Mismatch is checked before validity. For example, "abc" with "abd" shows the match message,
     * while "abc" with "abc" shows the length message only if isValidPassword rejects it.
     */
    private fun refreshError() {
        val isValidPassword = (enteredPassword.value ?: "").isValidPassword()
        val doesConfirmPasswordMatch = enteredConfirmPassword.value == enteredPassword.value
        _errorString.value =
            when {
                errorLocked.value == true -> ""
                !doesConfirmPasswordMatch -> resources.getString(R.string.confirm_password_should_match_new_password)
                !isValidPassword -> resources.getString(R.string.password_must_be_at_least_8_char)
                else -> ""
            }
    }

    /**
     * Unlocking first triggers refreshError, so an invalid form shows its message on this click
     * even though no request is sent.
     */
    fun onButtonClicked() {
        errorLocked.value = false
        if (isValidForm()) {
            updatePassword()
        }
    }

    /**
     * Runs in viewModelScope, so the coroutine is cancelled when the presenter is cleared.
     */
    private fun updatePassword() {
        viewModelScope.launch {
            _loadingInProgress.value = true
            val password = enteredPassword.value ?: ""
            val confirmPassword = enteredConfirmPassword.value ?: ""
            val resetResponse = authRepository.resetPassword(password, confirmPassword, resetCode)
            when (resetResponse) {
                is Success -> {
                    // A missing email becomes "", which is still passed to signIn.
                    val email = resetResponse.data.user.email ?: ""
                    val kochavaId = kochavaIdProvider.getKochavaId()
                    val adId = adIdProvider.getAdId()
                    val signInResponse = authRepository.signIn(email, password, kochavaId, adId)
                    when (signInResponse) {
                        is Success -> {
                            val user = signInResponse.data

                            // The banner is emitted before the login report, so observers receive
                            // the success message first.
                            event.value =
                                Event.ShowSuccessBanner(
                                    resources.getString(R.string.passwordResetSuccessful),
                                )
                            event.value = Event.ReportLoginCompleted(user)
                        }
                        is NetworkError -> {
                            _errorString.value = signInResponse.message
                        }
                    }
                }

                is NetworkError -> {
                    _errorString.value = resetResponse.message
                }
            }
            // Reset after either outcome, but it stays true if the coroutine is cancelled or a
            // call throws.
            _loadingInProgress.value = false
        }
    }

    /**
     * Runs the same checks as refreshError but ignores the lock, so whether a submission happens
     * depends only on the field contents.
     */
    private fun isValidForm(): Boolean {
        val isValidPassword = (enteredPassword.value ?: "").isValidPassword()
        val doesConfirmPasswordMatch = enteredConfirmPassword.value == enteredPassword.value
        return isValidPassword && doesConfirmPasswordMatch
    }
}
