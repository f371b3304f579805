/*
 * Holds the login screen's state as LiveData and starts the login, password-reset and
 * resend-confirmation work as coroutines in viewModelScope, each passing this view model and the
 * email to a coroutine class. Its fields are public and mutable, so the fragment writes isLoading
 * itself and reads the rest. At construction it settles on optional prefill values, which the
 * fragment applies once its view exists.
 */
package com.gardarel.authentication.login.email

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.PasswordResetEmailResponse
import com.gardarel.repositories.network.user.UserRepository
import livedata.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import app.login.email.EmailLoginSubmitCoroutine
import app.login.email.LoadEmailStateCoroutine
import app.login.email.LoadUserStateCoroutine
import kotlinx.coroutines.launch
import app.models.ListingFormState
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.review.Resource
import app.session.AdvertisingIdFetcher

class EmailLoginViewModel(
    resources: Resources,
    private val logger: Logger,
    val eventTracker: AuthRepository,
    val userRepository: UserRepository,
    val authRouter: SessionManager,
    private val debugConfig: ListingFormState,
    prefillEmail: String?,
    val resourceProvider: AdvertisingIdFetcher,
    sessionFlow: RemoteConfigRepository
) : ViewModel() {

    /**
     * Used when there is no email to prefill; the init block then falls through to the debug
     * branch or leaves preFillFields null.
     */
    constructor(
        resources: Resources,
        logger: Logger,
        eventTracker: AuthRepository,
        userRepository: UserRepository,
        authRouter: SessionManager,
        debugConfig: ListingFormState,
        resourceProvider: AdvertisingIdFetcher,
        sessionFlow: RemoteConfigRepository
    ) : this(
        resources,
        logger,
        eventTracker,
        userRepository,
        authRouter,
        debugConfig,
        null,
        resourceProvider,
        sessionFlow
    )

    /**
     * cursor is the selection index the fragment applies to whichever field focusField names.
     */
    data class PreFillFields(
        val email: String,
        val password: String,
        val cursor: Int,
        val focusField: FocusTarget
    )

    /**
     * The fragment tests only for EmailFocus, so any other value focuses the password field.
     */
    sealed class FocusTarget {
        object EmailFocus : FocusTarget()
        object PasswordFocus : FocusTarget()
    }

    /**
     * The explicit null gives observers an initial emission of null rather than none.
     */
    val loginResult: MutableLiveData<Resource<User>> = MutableLiveData<Resource<User>>().apply {value = null}
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val emailText: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    val passwordText: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    private var hasSubmitted = false
    var hasPrefilled = false
    val rememberMe: MutableLiveData<Boolean> = MutableLiveData(false)
    val passwordResetResult: MutableLiveData<Resource<PasswordResetEmailResponse>> = MutableLiveData()
    /**
     * userEvent makes the fragment verify the user and return to role selection; stringEvent opens
     * the resend-confirmation screen for that address.
     */
    val userEvent = SingleLiveEvent<User>()
    val stringEvent = SingleLiveEvent<String>()
    val genericResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    var preFillFields: PreFillFields? = null

    /** What the field watchers last found of the email and the password; both must pass to log in. */
    @JvmField var isEmailValid = false
    @JvmField var isPasswordValid = false
    @JvmField val isLoginEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    fun login(email: String, password: String) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { EmailLoginSubmitCoroutine(this@EmailLoginViewModel, email, password).run() }
    }

    fun sendPasswordResetEmail(email: String) {
        viewModelScope.launch { LoadUserStateCoroutine(this@EmailLoginViewModel, email).run() }
    }

    fun resendConfirmationEmail(email: String) {
        viewModelScope.launch { LoadEmailStateCoroutine(this@EmailLoginViewModel, email).run() }
    }

    /**
     * Runs after the property initializers above, so the null given to preFillFields at its
     * declaration is already in place and this block overrides it; moving the block above that
     * declaration would let the null win.
     */
    init {
        // A navigation email wins over debug prefill; a blank one such as "  " counts as absent
        // and falls through.
        if (!prefillEmail.isNullOrBlank()) {
            preFillFields = PreFillFields(
                email = prefillEmail,
                password = "",
                cursor = 0,
                focusField = FocusTarget.PasswordFocus
            )
        } else if (debugConfig.isEnabled) {
            // Debug prefill takes both credentials and the cursor from resources and focuses the
            // email field.
            preFillFields = PreFillFields(
                email = resources.getString(R.string.debug_prefill_email),
                password = resources.getString(R.string.debug_prefill_password),
                cursor = resources.getInteger(R.integer.debug_prefill_email_cursor),
                focusField = FocusTarget.EmailFocus
            )
        }
    }

}
