/*
 * A ViewModel for a login or signup screen that offers email, Facebook, Google and phone number
 * options. The single screenMode LiveData feeds MediatorLiveData fields that derive the title,
 * subtitle, button labels and whether email is enabled. contentState joins screenMode,
 * enteredNumber and sendCodeResult through updateContent to build the phone entry state. Tapping
 * send code calls resetState, which marks sendCodeResult as Loading and launches FetchCoroutine.
 * SSO sign-in runs SsoSignInAction in viewModelScope, and the SingleLiveEvent fields carry
 * one-shot results and navigation to the view.
 */
package com.gardarel.authentication.authprovider

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.isTenDigits
import app.auth.AuthRepository
import com.gardarel.authentication.authprovider.AuthProviderScreenMode.LOGIN_MODE
import com.gardarel.authentication.authprovider.AuthProviderScreenMode.SIGNUP_MODE
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import app.authentication.flow.AuthFlowState
import app.links.UrlBuilder
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.session.AdvertisingIdFetcher
import app.ui.theme.ActionButtonData
import auth.ui.FacebookAuthHelper
import auth.ui.PhoneNumberNormalizer
import auth.ui.SsoSignInAction
import com.gardarel.repositories.network.auth.SupportedSSO

class AuthProviderViewModel(
    val resources: Resources,
    initialScreenMode: AuthProviderScreenMode,
    val accountType: UserRole?,
    val flowSource: AuthFlowState,
    val authRepository: AuthRepository,
    val analyticsTracker: AdvertisingIdFetcher,
    val sessionStore: UrlBuilder,
    remoteConfigRepository: RemoteConfigRepository,
    val navigator: FacebookAuthHelper,
    val featureFlags: Logger,
) : ViewModel() {

    /**
     * Both flags are read once, at construction, so a later remote config change does not reach an
     * existing ViewModel; a flag in the control arm turns the option off.
     */
    val loginEnabled = !remoteConfigRepository.showFacebookLoginFlag.isControlArm()

    val signupEnabled = !remoteConfigRepository.facebookSignupFlag.isControlArm()

    /**
     * Explicitly set to null rather than left unset, so an observer is called with null when it
     * first attaches.
     */
    val resultState = MutableLiveData<Resource<Boolean>?>().apply { value = null }

    val phoneNumberEvent = SingleLiveEvent<String>()

    val ssoNewAccountEvent = SingleLiveEvent<SSONewAccountInfo>()

    val ssoAccountEvent = SingleLiveEvent<SSONewAccountInfo>()

    val goToSignupEvent = SingleLiveEvent<Boolean>()

    val goToLoginEvent = SingleLiveEvent<Boolean>()

    val userEvent = SingleLiveEvent<User>()

    val navigationEvent = SingleLiveEvent<NavigationEvent>()

    /**
     * Every MediatorLiveData below recomputes from this value, so changing it relabels the whole
     * screen at once.
     */
    val screenMode = MutableLiveData(initialScreenMode)

    val enteredNumber = MutableLiveData("")

    val sendCodeResult = MutableLiveData<Resource<Any>>()

    /**
     * In login mode the title is always the welcome-back string; in signup mode it depends on
     * flowSource, and CheckoutFlow is matched with "is" because it is a class carrying data.
     */
    val welcomeTitle = MediatorLiveData<String>().apply {
        // Changing String resource to account for flow source
        addSource(screenMode) {
            value = resources.getString(
                when (it) {
                    LOGIN_MODE -> R.string.welcome_back_exclamation
                    SIGNUP_MODE -> when (flowSource) {
                        AuthFlowState.StandardFlow, AuthFlowState.ForResultFlow -> R.string.create_an_account
                        is AuthFlowState.CheckoutFlow -> R.string.almost_there_exclamation
                    }
                },
            )
        }
    }

    val isSignupMode = MediatorLiveData<Boolean>().apply {
        addSource(screenMode) {
            value = it == SIGNUP_MODE
        }
    }

    /**
     * For example, in SIGNUP_MODE with facebookSignupFlag in its control arm, this emits false.
     */
    val emailOptionEnabled = MediatorLiveData<Boolean>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> loginEnabled
                SIGNUP_MODE -> signupEnabled
            }
        }
    }

    /**
     * updateContent writes contentState.value, which works because the lambdas only run after this
     * apply block has finished and an observer is active. sendCodeResult starts with no value, so
     * that source does not fire until resetState sets it.
     */
    val contentState = MediatorLiveData<ScreenContent>().apply {
        addSource(screenMode) { updateContent() }
        addSource(enteredNumber) { updateContent() }
        addSource(sendCodeResult) { updateContent() }
    }

    val switchModeTextRes = MediatorLiveData<Int>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> R.string.create_a_new_account
                SIGNUP_MODE -> R.string.log_into_an_existing_account
            }
        }
    }

    val emailButtonTextRes = MediatorLiveData<Int>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> R.string.login_with_email
                SIGNUP_MODE -> R.string.signup_with_email
            }
        }
    }

    val facebookButtonTextRes = MediatorLiveData<Int>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> R.string.login_with_facebook
                SIGNUP_MODE -> R.string.signup_with_facebook
            }
        }
    }

    val googleButtonTextRes = MediatorLiveData<Int>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> R.string.login_with_google
                SIGNUP_MODE -> R.string.signup_with_google
            }
        }
    }

    val subtitle = MediatorLiveData<String>().apply {
        addSource(screenMode) {
            value = when (it) {
                LOGIN_MODE -> resources.getString(R.string.if_you_already_have_an_account_more)
                // A Renter in CheckoutFlow gets a formatted string built from otherUserFirstName,
                // and a null accountType falls back to the join-the-neighborhood text. The smart
                // cast on flowSource works because it is a val.
                SIGNUP_MODE -> when (accountType) {
                    UserRole.Host -> resources.getString(R.string.list_your_space_and_start_earning)
                    UserRole.Renter -> when (flowSource) {
                        AuthFlowState.StandardFlow, AuthFlowState.ForResultFlow -> resources.getString(R.string.lets_find_cheap_storage_nearby)
                        is AuthFlowState.CheckoutFlow -> resources.getString(R.string.finish_creating_account_to_send_request, flowSource.otherUserFirstName)
                    }
                    null -> resources.getString(R.string.join_the_neighborhood)
                }
            }
        }
    }

    // Phone number entry is only shown in login mode
    private fun updateContent() {
        // Outside login mode the phone section is Hidden. In login mode, any ErrorResource
        // supplies the error text. The button is enabled only when the number passes isTenDigits
        // and no request is loading. For example, a valid number with sendCodeResult Loading still
        // gives isEnabled false.
        contentState.value = if (screenMode.value == LOGIN_MODE) {
            val resource = sendCodeResult.value
            val isLoading = resource is Loading
            val errorMessage = (resource as? ErrorResource)?.message

            val number = enteredNumber.value
            val isNumberValid = number?.isTenDigits() == true
            // This local shadows the enteredNumber property and turns a null value into an empty
            // string for the view.
            val enteredNumber = number ?: ""

            ScreenContent.Show(
                enteredNumber = enteredNumber,
                buttonData = ActionButtonData(
                    text = resources.getString(R.string.send_code),
                    isLoading = isLoading,
                    isEnabled = isNumberValid && !isLoading,
                    onClick = ::resetState,
                ),
                isLoading = isLoading,
                errorMessage = errorMessage,
                onPhoneNumberUpdated = ::onPhoneNumberTyped,
            )
        } else {
            ScreenContent.Hidden
        }
    }

    fun onPhoneNumberTyped(number: String) {
        // A new PhoneNumberNormalizer is built on each call with this ViewModel, so it keeps no
        // state between keystrokes.
        PhoneNumberNormalizer(this)(number)
    }

    /** Signs in with the account that the provider's sign-in screen returned. */
    fun signInWithGoogleFlow(token: String, email: String, firstName: String?, lastName: String?, flowType: SupportedSSO) {
        // Because it is launched in viewModelScope, the sign-in coroutine is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch { SsoSignInAction(this@AuthProviderViewModel, flowType, token, email, firstName, lastName)() }
    }

    // Sends the code to the entered number; the result lands in sendCodeResult.
    fun resetState() {
        // Loading is set synchronously before the launch, so contentState shows the button
        // disabled and loading at once, before FetchCoroutine sets the final result.
        sendCodeResult.value = Loading()
        viewModelScope.launch { FetchCoroutine(this@AuthProviderViewModel).fetch() }
    }

    sealed class ScreenContent {

        object Hidden : ScreenContent()

        /**
         * Show carries the callbacks along with the data, so the view calls back into resetState
         * and onPhoneNumberTyped through them.
         */
        data class Show(
            val enteredNumber: String,
            val buttonData: ActionButtonData,
            val isLoading: Boolean,
            val errorMessage: String?,
            val onPhoneNumberUpdated: (String) -> Unit,
        ) : ScreenContent()
    }

    sealed class NavigationEvent {
        /**
         * Carries the number the user entered so the next screen can show or use it.
         */
        data class GoToEnterOTPScreen(val enteredNumber: String) : NavigationEvent()
    }
}
