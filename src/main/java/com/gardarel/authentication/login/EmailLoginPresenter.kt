/*
 * Holds the state for an email sign-in form and its forgot-password form as LiveData that a view
 * observes. The text-change callbacks validate each field and recompute canSignIn from two private
 * flags. signIn runs on viewModelScope and passes a successful user to sessionManager. It then
 * sends that user either to the one-shot launchAuthFollowupScreen event or to userResource.
 * Construction chooses the prefill values once: a non-blank requested email comes before the debug
 * values.
 */
package com.gardarel.authentication.login

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.User
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.auth.PasswordResetEmailResponse
import com.gardarel.utils.R
import com.gardarel.utils.isValidEmail
import com.gardarel.utils.isValidPassword
import com.gardarel.utils.abtest.RemoteConfigRepository
import kotlinx.coroutines.launch

class EmailLoginPresenter(
    val resources: Resources,
    val logger: NeighborLogger,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val appConfig: AppConfig,
    // Allows prefilling the email field when the screen is opened with a known address
    val requestedPrefillEmailAddress: String? = null,
    private val adIdProvider: AdIdProvider,
    private val kochavaIdProvider: KochavaIdProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    /**
     * Stays null until the first signIn finishes. A successful user who needs follow-up data is
     * never posted here.
     */
    internal val userResource = MutableLiveData<Resource<User>?>(null)
    val canSignIn = MutableLiveData(false)
    val emailError = MutableLiveData<String?>(null)
    val passwordError = MutableLiveData<String?>(null)

    /**
     * Both flags start false, so canSignIn stays false until both text callbacks have reported
     * valid input.
     */
    private var emailIsValid = false
    private var passwordIsValid = false

    val sendButtonEnabled = MutableLiveData(false)
    val passwordResetOperation = MutableLiveData<Resource<PasswordResetEmailResponse>>()

    /**
     * Only init sets this. It stays null when no usable prefill email was given and DEBUG is off.
     */
    var preFillData: PreFillFields? = null

    init {
        // A requested email takes precedence, so the debug values apply only when the requested
        // email is null or blank.
        if (!requestedPrefillEmailAddress.isNullOrBlank()) {
            setRequestedPreFillEmail()
        } else if (appConfig.DEBUG) {
            setPreFillDebugValues()
        }
    }

    data class PreFillFields(
        val email: String,
        val password: String,
        val cursor: Int,
        val focusField: FormField
    )

    sealed class FormField {
        object EmailField : FormField()
        object PasswordField : FormField()
    }

    private fun setRequestedPreFillEmail() {
        // The fallback to an empty string is never used because init checked for blank first.
        // Cursor 0 and password focus let the user type the password next.
        preFillData = PreFillFields(
            requestedPrefillEmailAddress ?: "",
            "",
            0,
            FormField.PasswordField
        )
    }

    private fun setPreFillDebugValues() {
        val debugPrefillEmail = resources.getString(R.string.debug_prefill_email)
        val debugPrefillPassword = resources.getString(R.string.debug_prefill_password)
        val cursorPosition = resources.getInteger(R.integer.debug_prefill_email_cursor)
        preFillData = PreFillFields(
            debugPrefillEmail, debugPrefillPassword, cursorPosition, FormField.EmailField
        )
    }

    fun emailTextChanged(email: String) {
        emailIsValid = email.isValidEmail()
        emailError.value = if (emailIsValid) null else "Please enter a valid email."
        updateCanSignIn()
    }

    fun passwordTextChanged(password: String) {
        passwordIsValid = password.isValidPassword()
        passwordError.value = if (passwordIsValid) null else "Password must be at least 8 characters."
        updateCanSignIn()
    }

    private fun updateCanSignIn() {
        canSignIn.value = emailIsValid && passwordIsValid
    }

    fun signIn(email: String, password: String) {
        viewModelScope.launch {
            val kochavaDevId = kochavaIdProvider.getKochavaId()
            val resource = authRepository.signIn(
                email, password, kochavaDevId, adIdProvider.getAdId()
            )

            when (resource) {
                is Success -> {
                    // The cast assumes that a Success from signIn carries a User.
                    val user = resource.data as User
                    // The session is updated before either output fires, so observers react after
                    // sessionManager has the user.
                    sessionManager.onUserLogin(user)

                    // These users go only to the one-shot event, so observers of userResource
                    // never see a success for them.
                    if (user.missingInitialAuthData()) {
                        launchAuthFollowupScreen.value = user
                    } else {
                        userResource.value = resource
                    }
                }
                else -> {
                    // Loading and failure resources go straight to the view.
                    userResource.value = resource
                }
            }
        }
    }

    fun forgotEmailTextChanged(email: String) {
        sendButtonEnabled.value = email.isValidEmail()
        // This shares emailError with the sign-in form, so typing here replaces that form's email
        // error.
        emailError.value = if (email.isValidEmail()) null else "Please enter a valid email."
    }

    fun sendResetEmail(email: String) {
        // The button is disabled and Loading is published before the request starts. Nothing here
        // enables the button again after the result arrives; only forgotEmailTextChanged does.
        sendButtonEnabled.value = false
        passwordResetOperation.value = Loading()

        viewModelScope.launch {
            passwordResetOperation.value = authRepository.sendResetPasswordEmail(email)
        }
    }

    /**
     * A LiveEvent delivers each user once, unlike the MutableLiveData fields, so observing it
     * again does not replay the follow-up screen.
     */
    val launchAuthFollowupScreen = LiveEvent<User>()
}
