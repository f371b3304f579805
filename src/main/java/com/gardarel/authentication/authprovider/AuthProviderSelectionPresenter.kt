/*
 * Drives a screen where the user picks email, Facebook or Google to log in or sign up, as a
 * ViewModel. One mode value, LOGIN or SIGNUP, feeds every MediatorLiveData, so the title,
 * subtitle, footer, button labels and the Facebook option all follow one switch. A Facebook access
 * token first passes through facebookAuthHelper to get profile fields. Google info arrives
 * directly. Both then reach one shared routine that calls the repository and reports progress in
 * screenState. Outcomes leave as one-shot LiveEvents: a logged-in user, a prompt to create an
 * account (in login or signup form), an email screen, or a URL to open.
 */
package com.gardarel.authentication.authprovider

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.AuthFlowSource
import com.gardarel.authentication.R
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.auth.SupportedSSO
import com.gardarel.utils.abtest.RemoteConfigRepository
import kotlinx.coroutines.launch

/**
 * initialScreenMode defaults to signup, and the toggle can change it later; inferredRole and
 * flowSource only change the signup texts and never change which repository call is made.
 */
class AuthProviderSelectionPresenter(
    private val resources: Resources,
    private val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE,
    private val inferredRole: UserRole? = null,
    private val flowSource: AuthFlowSource,

    private val authRepository: AuthRepository,
    private val adIdProvider: AdIdProvider,
    private val kochavaIdProvider: KochavaIdProvider,
    private val neighborURLHelper: NeighborURLHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val facebookAuthHelper: FacebookAuthHelper,
) : ViewModel() {

    // Facebook sign-in is offered only outside the experiment's control arm
    private val facebookFFExistingLogin = with(remoteConfigRepository) {
        !facebookExistingLoginExperiment.isControlArmActive
    }

    /**
     * Like the login flag above, this is read once at construction, so a later change in the
     * experiment does not update showFacebookOption for this ViewModel.
     */
    val facebookFFNewSignup = with(remoteConfigRepository) {
        !facebookNewSignUpExperiment.isControlArmActive
    }

    /**
     * Starts null so observers see no state before the first attempt; it then moves through
     * Loading to Success(true) or a NetworkError.
     */
    val screenState = MutableLiveData<Resource<Boolean>>().apply { value = null }
    /**
     * The LiveEvent fields are one-shot signals for the screen to act on, kept apart from the
     * state LiveData above.
     */
    val openInCustomChromeTab = LiveEvent<String>()
    val launchSignUpConfirmation = LiveEvent<SSONewAccountInfo>()
    val launchCreateAccountScreenUsingSSO = LiveEvent<SSONewAccountInfo>()
    val launchEmailLoginScreen = LiveEvent<Boolean>()
    val launchEmailSignupScreen = LiveEvent<Boolean>()

    /**
     * Emitted only when the repository call returns Success, carrying the returned User.
     */
    val notifyParentAboutLogin = LiveEvent<User>()

    /**
     * Seeded with initialScreenMode and only ever set to enum values, so the ?.let guards in the
     * handlers below always run.
     */
    private val activeScreenMode = MutableLiveData<AuthProviderScreenMode>(initialScreenMode)

    /**
     * Each mediator maps the current mode to a display value; a MediatorLiveData only listens to
     * its source while it has an active observer, so its value stays unset until the screen
     * observes it.
     */
    val titleText = MediatorLiveData<String>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = prepareTitleText(screenMode)
        }
    }

    val showSignupFooter = MediatorLiveData<Boolean>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = screenMode == AuthProviderScreenMode.SIGNUP_MODE
        }
    }

    /**
     * For example, in LOGIN_MODE this shows facebookFFExistingLogin, which is false when the
     * existing-login experiment's control arm is active.
     */
    val showFacebookOption = MediatorLiveData<Boolean>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = when (screenMode) {
                AuthProviderScreenMode.LOGIN_MODE -> facebookFFExistingLogin
                AuthProviderScreenMode.SIGNUP_MODE -> facebookFFNewSignup
            }
        }
    }

    /**
     * The switch button names the opposite mode: in login it offers a new account, in signup it
     * offers logging into an existing one.
     */
    val switchModeBtnTextRes = MediatorLiveData<Int>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = when (screenMode) {
                AuthProviderScreenMode.LOGIN_MODE -> R.string.create_a_new_account
                AuthProviderScreenMode.SIGNUP_MODE -> R.string.log_into_an_existing_account
            }
        }
    }

    val emailAuthBtnTextRes = MediatorLiveData<Int>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = when (screenMode) {
                AuthProviderScreenMode.LOGIN_MODE -> R.string.login_with_email
                AuthProviderScreenMode.SIGNUP_MODE -> R.string.signup_with_email
            }
        }
    }

    val facebookAuthBtnTextRes = MediatorLiveData<Int>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = when (screenMode) {
                AuthProviderScreenMode.LOGIN_MODE -> R.string.login_with_facebook
                AuthProviderScreenMode.SIGNUP_MODE -> R.string.signup_with_facebook
            }
        }
    }

    val googleAuthBtnTextRes = MediatorLiveData<Int>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = when (screenMode) {
                AuthProviderScreenMode.LOGIN_MODE -> R.string.login_with_google
                AuthProviderScreenMode.SIGNUP_MODE -> R.string.signup_with_google
            }
        }
    }

    val subtitleText = MediatorLiveData<String>().apply {
        addSource(activeScreenMode) { screenMode ->
            value = prepareSubtitleText(screenMode)
        }
    }

    /**
     * Flipping the mode makes every mediator above recompute, so all texts and visibility change
     * together.
     */
    fun onSwitchModeClicked() {
        activeScreenMode.value?.let { currentMode ->
            activeScreenMode.value = when (currentMode) {
                AuthProviderScreenMode.LOGIN_MODE -> AuthProviderScreenMode.SIGNUP_MODE
                AuthProviderScreenMode.SIGNUP_MODE -> AuthProviderScreenMode.LOGIN_MODE
            }
        }
    }

    /**
     * The true value only triggers the event; which screen opens depends on the mode at the moment
     * of the click.
     */
    fun onAuthEmailButtonClicked() {
        activeScreenMode.value?.let { currentMode ->
            when (currentMode) {
                AuthProviderScreenMode.LOGIN_MODE -> {
                    launchEmailLoginScreen.value = true
                }
                AuthProviderScreenMode.SIGNUP_MODE -> {
                    launchEmailSignupScreen.value = true
                }
            }
        }
    }

    /**
     * Login has no subtitle. In signup the role chooses the text, and for a renter coming from
     * checkout the text is formatted with flowSource.otherUserFirstName.
     */
    private fun prepareSubtitleText(screenMode: AuthProviderScreenMode): String {
        val subtitle = when (screenMode) {
            AuthProviderScreenMode.LOGIN_MODE -> {
                null
            }
            AuthProviderScreenMode.SIGNUP_MODE -> {
                when (inferredRole) {
                    null -> {
                        resources.getString(R.string.join_the_neighborhood)
                    }
                    UserRole.Host -> {
                        resources.getString(R.string.list_your_space_and_start_earning)
                    }
                    UserRole.Renter -> {
                        when (flowSource) {
                            AuthFlowSource.None,
                            AuthFlowSource.Other -> {
                                resources.getString(R.string.lets_find_cheap_storage_nearby)
                            }
                            is AuthFlowSource.CheckoutFlow -> {
                                resources.getString(
                                    R.string.finish_creating_account_to_send_request,
                                    flowSource.otherUserFirstName
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the null of login mode into an empty string, so the subtitle LiveData never holds
        // null.
        return subtitle.orEmpty()
    }

    /**
     * The signup title depends only on flowSource, unlike the subtitle, which also depends on
     * inferredRole.
     */
    private fun prepareTitleText(screenMode: AuthProviderScreenMode): String {
        val titleRes = when (screenMode) {
            AuthProviderScreenMode.LOGIN_MODE -> R.string.welcome_back_exclamation
            AuthProviderScreenMode.SIGNUP_MODE -> {
                when (flowSource) {
                    AuthFlowSource.None,
                    AuthFlowSource.Other -> {
                        R.string.create_an_account
                    }
                    is AuthFlowSource.CheckoutFlow -> {
                        R.string.almost_there_exclamation
                    }
                }
            }
        }
        return resources.getString(titleRes)
    }

    /**
     * Shows Loading before the helper fetches profile fields. The two failure callbacks end the
     * attempt with a NetworkError. The success callback hands the fields to the shared SSO
     * routine, which sets Loading again.
     */
    fun onFacebookTokenReceived(accessToken: AccessToken) {
        screenState.value = Loading()
        facebookAuthHelper.getUserInfo(
            accessToken,
            someErrorOccuredCallback = {
                screenState.value = NetworkError(
                    resources.getString(R.string.something_went_wrong)
                )
            },
            fieldMissingCallback = {
                screenState.value = NetworkError(
                    resources.getString(R.string.couldNotCreateAccountDueToMissingInformation)
                )
            },
            callback = { token, email, firstName, lastName ->
                onFacebookAuthInfoReceived(
                    token,
                    email,
                    firstName,
                    lastName,
                )
            },
        )
    }

    fun onFacebookAuthInfoReceived(token: String, email: String, firstName: String, lastName: String) {
        onSSOAuthInfoReceived(SupportedSSO.Facebook, token, email, firstName, lastName)
    }

    /**
     * Google may give null first or last names; the Facebook path always passes non-null strings.
     */
    fun onGoogleAuthInfoReceived(token: String, email: String, firstName: String?, lastName: String?) {
        onSSOAuthInfoReceived(SupportedSSO.Google, token, email, firstName, lastName)
    }

    private fun onSSOAuthInfoReceived(
        sso: SupportedSSO,
        token: String,
        email: String,
        firstName: String?,
        lastName: String?,
    ) {
        // Runs in viewModelScope, so the repository call is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            screenState.value = Loading()

            // Both ids are fetched before the sign-in call and passed as kochavaId then adId, in
            // that order, to either provider's method.
            val adId = adIdProvider.getAdId()
            val kochavaId = kochavaIdProvider.getKochavaId()

            val authRepositoryBlock = when (sso) {
                SupportedSSO.Facebook -> {
                    authRepository.signInWithFacebook(token, kochavaId, adId)
                }
                SupportedSSO.Google -> {
                    authRepository.signInWithGoogle(token, kochavaId, adId)
                }
            }
            when (authRepositoryBlock) {
                is Success -> {
                    // The user is sent to the parent before screenState leaves Loading, so the
                    // login event is emitted first.
                    onSSOLoginAttemptSucceeded(authRepositoryBlock.data)
                    screenState.value = Success(true)
                }
                else -> {
                    // A 404 means no account exists yet for this SSO identity
                    val noUserFound = authRepositoryBlock is NetworkError && authRepositoryBlock.statusCode == 404
                    if (noUserFound) {
                        onNoUserFoundForSSOLogin(sso, token, email, firstName, lastName)
                        // A missing account still ends the screen state with Success(true); the
                        // next step is carried by the new-account event sent just before.
                        screenState.value = Success(true)
                    } else {
                        // Any other NetworkError is converted by mapErrorType into the state the
                        // screen shows.
                        screenState.value = (authRepositoryBlock as NetworkError).mapErrorType()
                    }
                }
            }
        }
    }

    /**
     * Packs the SSO token and profile into one SSONewAccountInfo. Login mode asks the user to
     * confirm signing up; signup mode goes straight to account creation.
     */
    private fun onNoUserFoundForSSOLogin(
        sso: SupportedSSO,
        token: String,
        email: String,
        firstName: String?,
        lastName: String?,
    ) {
        activeScreenMode.value?.let { currentMode ->
            val ssoAccountInfo = SSONewAccountInfo(sso, token, email, firstName, lastName)
            when (currentMode) {
                AuthProviderScreenMode.LOGIN_MODE -> {
                    launchSignUpConfirmation.value = ssoAccountInfo
                }
                AuthProviderScreenMode.SIGNUP_MODE -> {
                    launchCreateAccountScreenUsingSSO.value = ssoAccountInfo
                }
            }
        }
    }

    /**
     * Only publishes the user; the parent observing notifyParentAboutLogin decides what follows
     * the login.
     */
    private suspend fun onSSOLoginAttemptSucceeded(user: User) {
        notifyParentAboutLogin.value = user
    }

    /**
     * The terms and privacy links share one event, so the screen opens whichever URL was emitted
     * last.
     */
    fun onToSClicked() {
        openInCustomChromeTab.value = neighborURLHelper.termsOfServiceUrl
    }

    fun onPrivacyPolicyClicked() {
        openInCustomChromeTab.value = neighborURLHelper.privacyPolicyUrl
    }
}
