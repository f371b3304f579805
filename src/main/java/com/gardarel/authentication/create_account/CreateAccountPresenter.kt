/*
 * Backs an account sign-up form in a ViewModel, for either plain email and password or a Facebook
 * or Google SSO sign-up chosen by whether ssoInfo is present. Each form field follows the same
 * chain: an entered value feeds a validity mediator, which also clears a hidden "error locked"
 * flag on the first non-empty input, and an error mediator combines both into a string resource id
 * or null. The create button mediator joins every validity flag with the role and terms checkbox.
 * The init block pre-fills SSO and debug values. onCreateAccountClicked then publishes Loading,
 * calls the matching AuthRepository sign-up, records terms acceptance on success, and turns status
 * 422 into an "account already exists" prompt.
 */
package com.gardarel.authentication.create_account

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.R
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.User
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.auth.CreateAccountRequest
import com.gardarel.repositories.network.auth.FacebookSignUpRequest
import com.gardarel.repositories.network.auth.GoogleSignUpRequest
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.auth.SupportedSSO
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.isValidEmail
import com.gardarel.utils.isValidName
import com.gardarel.utils.isValidPassword
import com.gardarel.utils.isValidPhone
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.launch

/**
 * Only inferredRole, appConfig, neighborUrlHelper and remoteConfigRepository are plain constructor
 * parameters, so they are used during construction and not kept.
 */
class CreateAccountPresenter(
    // Enter role if the user already answer this question in a previous screen
    inferredRole: UserRole? = null,

    // Enter through SSO, so the fields are already filled with the info from SSO provider
    private val ssoInfo: SSONewAccountInfo? = null,
    private val resources: Resources,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    appConfig: AppConfig,
    neighborUrlHelper: NeighborURLHelper,
    remoteConfigRepository: RemoteConfigRepository,
    private val logger: NeighborLogger,
    private val adIdProvider: AdIdProvider,
    private val kochavaIdProvider: KochavaIdProvider
) : ViewModel() {

    /**
     * A null value means no role has been chosen yet; it drives showBasicInfoForm and isValidRole.
     */
    val enteredRole = MutableLiveData<UserRole?>(inferredRole)

    // Ask the user whether they are a host or a renter only when the role isn't already known
    val showRoleQuestion = inferredRole == null

    // When entering through SSO, part of the fields are already filled out and confirmed by the SSO provider
    val isSSOSignUp = ssoInfo != null

    /**
     * One-shot event carrying the ready-to-show "account already exists" message, so a
     * re-subscribing observer does not get it twice.
     */
    val promptAccountAlreadyExist = LiveEvent<String>()


    // region first name

    val enteredFirstName = MutableLiveData(ssoInfo?.firstName ?: "")
    /**
     * Starts locked so no error appears before the user types; it unlocks on the first non-empty
     * value and never locks again, so clearing the field afterwards shows the error.
     */
    private val firstNameErrorLocked = MutableLiveData(true)
    /**
     * Starts false and is recomputed from isValidName on every new first name; like any
     * MediatorLiveData it only follows its source while observed, here through firstNameError and
     * enableCreateAccountButton.
     */
    private val firstNameIsValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredFirstName) {
            // Unlocking emits on firstNameErrorLocked, which makes firstNameError refresh through
            // its second source.
            if (it.isNotEmpty() && firstNameErrorLocked.value == true) {
                firstNameErrorLocked.value = false
            }
            mediatorLiveData.value = isValidName(it)
        }
    }
    /**
     * Holds a string resource id to display, or null for no error.
     */
    val firstNameError: MediatorLiveData<Int?> = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(firstNameIsValid) { refreshFirstNameError() }
        mediatorLiveData.addSource(firstNameErrorLocked) { refreshFirstNameError() }
    }
    private fun refreshFirstNameError() {
        // Example: locked true gives null whatever the validity; locked false with validity false
        // gives R.string.name_cannot_be_empty; a null validity counts as invalid.
        firstNameError.value = if (firstNameIsValid.value != true && firstNameErrorLocked.value != true)
            R.string.name_cannot_be_empty else null
    }

//endregion

    //region last name

    val enteredLastName = MutableLiveData(ssoInfo?.lastName ?: "")
    /**
     * Same lock, validate and error scheme as the first name, applied to the last name.
     */
    private val lastNameErrorLocked = MutableLiveData(true)
    private val lastNameIsValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredLastName) {
            if (it.isNotEmpty() && lastNameErrorLocked.value == true) {
                lastNameErrorLocked.value = false
            }
            mediatorLiveData.value = isValidName(it)
        }
    }
    val lastNameError: MediatorLiveData<Int?> = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(lastNameIsValid) { refreshLastNameError() }
        mediatorLiveData.addSource(lastNameErrorLocked) { refreshLastNameError() }
    }
    private fun refreshLastNameError() {
        lastNameError.value = if (lastNameIsValid.value != true && lastNameErrorLocked.value != true)
            R.string.name_cannot_be_empty else null
    }

    // endregion

    //region email

    val enteredEmail = MutableLiveData(ssoInfo?.email ?: "")
    /**
     * Same scheme for the email; in an SSO sign-up the email comes pre-filled and its field is
     * hidden.
     */
    private val emailErrorLocked = MutableLiveData(true)
    /**
     * Uses isValidEmail instead of isValidName; its result also gates the button in SSO sign-ups.
     */
    private val emailIsValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredEmail) {
            if (it.isNotEmpty() && emailErrorLocked.value == true) {
                emailErrorLocked.value = false
            }
            mediatorLiveData.value = isValidEmail(it)
        }
    }
    val emailError: MediatorLiveData<Int?> = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(emailIsValid) { refreshEmailError() }
        mediatorLiveData.addSource(emailErrorLocked) { refreshEmailError() }
    }
    private fun refreshEmailError() {
        emailError.value = if (emailIsValid.value != true && emailErrorLocked.value != true)
            // Email errors use their own message, not the name message.
            R.string.please_enter_a_valid_email else null
    }

    // endregion

    //region password

    val enteredPassword = MutableLiveData("")
    /**
     * Same scheme for the password, which is never pre-filled from SSO.
     */
    private val passwordErrorLocked = MutableLiveData(true)
    private val passwordIsValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredPassword) {
            if (it.isNotEmpty() && passwordErrorLocked.value == true) {
                passwordErrorLocked.value = false
            }
            mediatorLiveData.value = isValidPassword(it)
        }
    }
    val passwordError: MediatorLiveData<Int?> = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(passwordIsValid) { refreshPasswordError() }
        mediatorLiveData.addSource(passwordErrorLocked) { refreshPasswordError() }
    }
    private fun refreshPasswordError() {
        passwordError.value = if (passwordIsValid.value != true && passwordErrorLocked.value != true)
            // The shown message is fixed; the actual rule is whatever isValidPassword checks.
            R.string.password_must_be_at_least_8_char else null
    }

    // endregion

    //region phone

    val enteredPhone = MutableLiveData("")
    /**
     * Same scheme for the phone, which neither SSO path pre-fills.
     */
    private val phoneErrorLocked = MutableLiveData(true)
    private val phoneIsValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredPhone) {
            if (it.isNotEmpty() && phoneErrorLocked.value == true) {
                phoneErrorLocked.value = false
            }
            mediatorLiveData.value = isValidPhone(it)
        }
    }
    val phoneError: MediatorLiveData<Int?> = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(phoneIsValid) { refreshPhoneError() }
        mediatorLiveData.addSource(phoneErrorLocked) { refreshPhoneError() }
    }
    private fun refreshPhoneError() {
        phoneError.value = if (phoneIsValid.value != true && phoneErrorLocked.value != true)
            // Phone validity gates the button for both email and SSO sign-ups.
            R.string.enter_valid_phone else null
    }

    // endregion

    // region tos checkbox
     val tosAccepted = MutableLiveData(false)

    // endregion

    // Include email and password fields only when signing up with email
    val showEmailField = !isSSOSignUp
    /**
     * Fixed at construction, because ssoInfo cannot change afterwards.
     */
    val showPasswordField = !isSSOSignUp

    /**
     * Exactly one of title and subtitle is non-null: the title for email sign-up, the subtitle for
     * SSO.
     */
    val basicInfoTitle: Int? = if (!isSSOSignUp) R.string.create_new_account else null
    val basicInfoSubtitle: Int? = if (isSSOSignUp) R.string.we_need_a_few_more_details else null

    /**
     * Stays false until a role exists; with a non-null inferredRole it turns true as soon as it is
     * observed.
     */
    val showBasicInfoForm: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.value = false
        mediatorLiveData.addSource(enteredRole) {
            mediatorLiveData.value = it != null
        }
    }

    /**
     * Has no initial value, so it stays null until enteredRole emits; the button check treats null
     * as invalid by comparing with true.
     */
    private val isValidRole: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediatorLiveData ->
        mediatorLiveData.addSource(enteredRole) {
            mediatorLiveData.value = it != null
        }
    }

    // For SSO sign up the password field is not shown, so the password is not considered here
    val enableCreateAccountButton = MediatorLiveData<Boolean>().apply {
        // Starts disabled until the first source emits.
        value = false
        // Recomputes from the cached values of every source, so the order in which the sources
        // emit does not matter.
        fun refresh() {
            // The elvis operator binds tighter than &&, so each flag reads as (value ?: false) and
            // a missing value counts as invalid.
            val infoIsValid = firstNameIsValid.value ?: false &&
                    lastNameIsValid.value ?: false &&
                    emailIsValid.value ?: false &&
                    phoneIsValid.value ?: false

            val canContinue = if (isSSOSignUp) {
                infoIsValid
            } else {
                infoIsValid && passwordIsValid.value == true
            }

            // Example: all fields valid and role Host, but tosAccepted false, gives false.
            value = canContinue && isValidRole.value == true && tosAccepted.value == true
        }
        // Registering these sources is also what keeps the private validity mediators active while
        // only the button is observed.
        addSource(firstNameIsValid) { refresh() }
        addSource(lastNameIsValid) { refresh() }
        addSource(emailIsValid) { refresh() }
        addSource(passwordIsValid) { refresh() }
        addSource(phoneIsValid) { refresh() }
        addSource(isValidRole) { refresh() }
        addSource(tosAccepted) { refresh() }
    }

    /**
     * Kotlin runs initializers in declaration order, so every field LiveData above already exists
     * here; the SSO pre-fill runs first so the debug pre-fill's blank checks see the SSO values.
     */
    init {
        preFillSSOInfo()
        if (appConfig.DEBUG) {
            preFillDebugValues()
        }
    }

    /**
     * Null before any attempt, Loading once the button is pressed, then the Success or
     * NetworkError the click handler publishes.
     */
    val accountCreation = MutableLiveData<Resource<User>?>(null)

    val termsOfServiceUrl = neighborUrlHelper.getTermsOfServiceUrl()
    val privacyPolicyUrl = neighborUrlHelper.getPrivacyPolicyUrl()

    /**
     * A missing first or last name becomes an empty string, which keeps that field's error locked
     * until the user types.
     */
    private fun preFillSSOInfo() {
        ssoInfo?.let {
            enteredFirstName.value = it.firstName ?: ""
            enteredLastName.value = it.lastName ?: ""
            enteredEmail.value = it.email
        }
    }

    /**
     * Fills only the blank name and email fields, so SSO data is kept. Phone, password and the
     * terms checkbox are always overwritten, which can enable the button with no typing.
     */
    private fun preFillDebugValues() {
        val debugEmail = resources.getString(R.string.debug_prefill_email)
        val debugPassword = resources.getString(R.string.debug_prefill_password)
        val cursor = resources.getInteger(R.integer.debug_prefill_email_cursor)
        val debugFirstName = resources.getString(R.string.debug_prefill_first_name)
        val debugLastName = resources.getString(R.string.debug_prefill_last_name)
        val debugPhoneNumber = resources.getString(R.string.debug_prefill_phone)

        // ssoInfo takes priority
        if (enteredFirstName.value.isNullOrBlank()) {
            enteredFirstName.value = debugFirstName
        }

        if (enteredLastName.value.isNullOrBlank()) {
            enteredLastName.value = debugLastName
        }

        if (enteredEmail.value.isNullOrBlank()) {
            enteredEmail.value = debugEmail
        }

        enteredPhone.value = debugPhoneNumber
        enteredPassword.value = debugPassword
        tosAccepted.value = true
    }

    /**
     * Loading is set synchronously before the coroutine starts, so observers react at once to the
     * click.
     */
    fun onCreateAccountClicked() {
        accountCreation.value = Loading()

        viewModelScope.launch {
            // The SSO path runs whenever ssoInfo is present; run is only reached when ssoInfo is
            // null, because createAccountUsingSSO never returns null.
            val accountCreationResult = ssoInfo?.let {
                createAccountUsingSSO(it)
            } ?: run {
                createAccountUsingEmail()
            }

            // The metadata call is awaited and its result ignored before Success is published, so
            // observers see the new account only after it returns.
            if (accountCreationResult is Success) {
                // mark the user as tos accepted once the account has been created
                userRepository.updateSingleMetadata(
                    accountCreationResult.data.id,
                    UserMetadataKey.TermsOfServiceAccepted,
                    "true"
                )

                accountCreation.value = accountCreationResult
            } else if (accountCreationResult is NetworkError) {
                // Status 422 is read as "an account with this email already exists".
                val isAlreadyExist = accountCreationResult.statusCode == 422

                // For 422, a NetworkError with an empty message is published, and the readable
                // message goes through promptAccountAlreadyExist instead.
                accountCreation.value = if (isAlreadyExist) {
                    NetworkError("")
                } else {
                    accountCreationResult
                }

                if (isAlreadyExist) {
                    // In SSO sign-ups enteredEmail holds the provider's email from the pre-fill,
                    // so the message names that address.
                    promptAccountAlreadyExist.value = resources.getString(R.string.there_is_already_an_account, enteredEmail.value ?: "")
                }
            }
        }
    }

    /**
     * Because this when is used as the return value, it must cover every SupportedSSO case; a new
     * provider will not compile until it gets a branch here.
     */
    private suspend fun createAccountUsingSSO(ssoInfo: SSONewAccountInfo): Resource<User> {
        return when (ssoInfo.sso) {
            SupportedSSO.Facebook -> {
                // The email is taken from ssoInfo, not from the hidden field. A null role sends
                // isRenter and isHost both false, and missing Kochava or ad ids are sent as empty
                // strings.
                authRepository.signUpWithFacebook(
                    FacebookSignUpRequest(
                        token = ssoInfo.token,
                        firstName = enteredFirstName.value ?: "",
                        lastName = enteredLastName.value ?: "",
                        email = ssoInfo.email,
                        phone = enteredPhone.value ?: "",
                        isRenter = enteredRole.value == UserRole.Renter,
                        isHost = enteredRole.value == UserRole.Host,
                        kochavaDeviceId = kochavaIdProvider.getKochavaId() ?: "",
                        adId = adIdProvider.getAdId() ?: ""
                    )
                )
            }
            // Same fields as the Facebook request, built with the Google request type and
            // endpoint.
            SupportedSSO.Google -> {
                authRepository.signUpWithGoogle(
                    GoogleSignUpRequest(
                        token = ssoInfo.token,
                        firstName = enteredFirstName.value ?: "",
                        lastName = enteredLastName.value ?: "",
                        email = ssoInfo.email,
                        phone = enteredPhone.value ?: "",
                        isRenter = enteredRole.value == UserRole.Renter,
                        isHost = enteredRole.value == UserRole.Host,
                        kochavaDeviceId = kochavaIdProvider.getKochavaId() ?: "",
                        adId = adIdProvider.getAdId() ?: ""
                    )
                )
            }
        }
    }

    /**
     * The form has a single password field, so its value is sent as both password and
     * confirmation.
     */
    private suspend fun createAccountUsingEmail(): Resource<User> {
        return authRepository.createAccount(
            createAccountRequest = CreateAccountRequest(
                firstName = enteredFirstName.value ?: "",
                lastName = enteredLastName.value ?: "",
                email = enteredEmail.value ?: "",
                password = enteredPassword.value ?: "",
                passwordConfirmation = enteredPassword.value ?: "",
                phone = enteredPhone.value ?: "",
                isRenter = enteredRole.value == UserRole.Renter,
                isHost = enteredRole.value == UserRole.Host,
                kochavaDeviceId = kochavaIdProvider.getKochavaId() ?: "",
                adId = adIdProvider.getAdId() ?: ""
            )
        )
    }

    /**
     * Labels are resolved from resources on every call; the list puts Renter before Host.
     */
    fun allRoles(): List<SelectionOptionData<UserRole>> {
        return listOf(
            SelectionOptionData(
                UserRole.Renter,
                resources.getString(R.string.store_my_items)
            ),
            SelectionOptionData(
                UserRole.Host,
                resources.getString(R.string.rent_out_my_unused_space)
            )
        )
    }

    /**
     * Setting the role reveals the basic info form and updates isValidRole, which in turn
     * refreshes the create button.
     */
    fun onRoleSelectionUpdated(role: UserRole) {
        enteredRole.value = role
    }
}
