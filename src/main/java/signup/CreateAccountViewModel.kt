/*
 * Backs a sign-up form where each text field is a MutableLiveData that feeds a Valid mediator,
 * which drives both an Error mediator and the shared isSubmitEnabled flag. Each field has an Empty
 * flag that starts true and flips to false on the first non-empty value, so errors stay hidden
 * until the user types something. With SSO info, the name and email come prefilled and no password
 * is required. submit() may first run a server phone check, then creates a plain account or calls
 * the Google or Facebook sign-up, and reports the outcome through signUpResult and one-shot
 * navigationEvents.
 */
package signup

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.hasMinLength8
import animation.isTenDigits
import animation.isValidEmail
import app.analytics.Logger
import app.analytics.events.FlowEvent
import app.auth.AuthRepository
import app.links.UrlBuilder
import app.models.ListingFormState
import app.models.ProfileAttributeKey
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.session.AdvertisingIdFetcher
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.auth.CreateAccountRequest
import com.gardarel.repositories.network.auth.FacebookSignUpRequest
import com.gardarel.repositories.network.auth.GoogleSignUpRequest
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.user.UserRepository
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * A null initialAccountType leaves accountType empty, which keeps submit disabled until a role is
 * set; a non-null ssoAccountInfo switches the class to the SSO path throughout.
 */
class CreateAccountViewModel(
    initialAccountType: UserRole?,
    private val ssoAccountInfo: SSONewAccountInfo?,
    val resources: Resources,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    listingFormState: ListingFormState,
    urlBuilder: UrlBuilder,
    remoteConfig: RemoteConfigRepository,
    val analyticsTracker: Logger,
    private val attestationClient: AdvertisingIdFetcher,
) : ViewModel() {

    /**
     * One-shot outcomes that submit() posts on navigationEvents after a failed sign-up; the other
     * outcomes go only through signUpResult.
     */
    sealed class SignUpEvent {
        data class PromptAccountAlreadyExist(val message: String) : SignUpEvent()
        data class PromptErrorMessage(val message: String) : SignUpEvent()
        data class LaunchPersonaSelfieVerification(
            val firstName: String,
            val lastName: String,
            val phone: String?,
        ) : SignUpEvent()
    }

    /**
     * Nothing in this class assigns it; whatever value it holds at submit time is sent as
     * attestationToken in a plain request and as personaInquiryId in SSO requests, and it may be
     * null.
     */
    var attestationToken: String? = null
    val accountType: MutableLiveData<UserRole?> = MutableLiveData(initialAccountType)
    val hasNoAccountType = initialAccountType == null
    val hasSsoInfo = ssoAccountInfo != null
    val navigationEvents: SingleLiveEvent<SignUpEvent> = SingleLiveEvent()

    val firstName = MutableLiveData(ssoAccountInfo?.firstName ?: "")
    /**
     * These mediator sources run only while something observes the mediator; on first observation
     * they receive the field's current value, including any prefill.
     */
    val firstNameEmpty = MutableLiveData(true)
    /**
     * Starts false, so submit stays disabled until the source below has processed the field's
     * value.
     */
    val firstNameValid = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * validatePhoneNumber calls the server only when this is true.
     */
    val isFeatureDisabled = !remoteConfig.phoneValidationFeature.isControlArm()

    /**
     * Holds a string resource id, or null when no error should show; it is recomputed when either
     * validity or emptiness changes.
     */
    val firstNameError = MediatorLiveData<Int?>().apply {
        addSource(firstNameValid) { updateFirstNameError() }
        addSource(firstNameEmpty) { updateFirstNameError() }
    }

    val lastName = MutableLiveData(ssoAccountInfo?.lastName ?: "")
    val lastNameEmpty = MutableLiveData(true)
    val lastNameValid = MediatorLiveData<Boolean>().apply { value = false }
    val lastNameError = MediatorLiveData<Int?>().apply {
        addSource(lastNameValid) { updateLastNameError() }
        addSource(lastNameEmpty) { updateLastNameError() }
    }

    val email = MutableLiveData(ssoAccountInfo?.email ?: "")
    val emailEmpty = MutableLiveData(true)
    val emailValid = MediatorLiveData<Boolean>().apply { value = false }
    val emailError = MediatorLiveData<Int?>().apply {
        addSource(emailValid) { updateEmailError() }
        addSource(emailEmpty) { updateEmailError() }
    }
    val password = MutableLiveData("")
    val passwordEmpty = MutableLiveData(true)
    val passwordValid = MediatorLiveData<Boolean>().apply { value = false }
    val passwordError = MediatorLiveData<Int?>().apply {
        addSource(passwordValid) { updatePasswordError() }
        addSource(passwordEmpty) { updatePasswordError() }
    }

    val phone = MutableLiveData("")
    val phoneEmpty = MutableLiveData(true)
    val phoneValid = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * Holds the message from a failed sendVerificationCode result rather than a phone number; it
     * is null when no server message is pending.
     */
    val formattedPhone = MediatorLiveData<String?>().apply { value = null }
    /**
     * A String rather than a resource id, because a server message must be shown as received.
     */
    val phoneErrorMessage = MediatorLiveData<String?>().apply {
        addSource(phoneValid) { updatePhoneError() }
        addSource(formattedPhone) { updatePhoneError() }
        addSource(phoneEmpty) { updatePhoneError() }
    }

    val termsAccepted = MutableLiveData(false)
    val isManualSignUp = !hasSsoInfo
    val isManualFlow = !hasSsoInfo
    /**
     * The SSO flow shows only a subtitle and the manual flow only a title; the other value is
     * null.
     */
    val titleRes = if (hasSsoInfo) null else R.string.create_new_account
    val subtitleRes = if (hasSsoInfo) R.string.we_need_a_few_more_details else null
    val hasAccountType = MediatorLiveData<Boolean>().apply { value = false }
    val isAccountTypeAvailable = MediatorLiveData<Boolean>()

    val isSubmitEnabled = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * Null before any submit, Loading during it, then Success or ErrorResource; ErrorResource("")
     * marks failures already reported through a field error or a navigation event.
     */
    val signUpResult = MutableLiveData<Resource<User>?>().apply { value = null }

    val termsOfServiceUrl: String
    val privacyPolicyUrl: String

    init {
        // Both mediators mirror whether accountType is non-null; only isAccountTypeAvailable feeds
        // the submit gate.
        hasAccountType.addSource(accountType) { hasAccountType.value = (it != null) }
        isAccountTypeAvailable.addSource(accountType) { isAccountTypeAvailable.value = (it != null) }

        // Every input read by updateSubmitEnabled is registered, so a change to any of them
        // recomputes the flag; passwordValid is still observed in the SSO flow, where it is
        // ignored.
        isSubmitEnabled.addSource(lastNameValid) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(isAccountTypeAvailable) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(phoneValid) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(emailValid) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(passwordValid) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(firstNameValid) { updateSubmitEnabled() }
        isSubmitEnabled.addSource(termsAccepted) { updateSubmitEnabled() }

        termsOfServiceUrl = urlBuilder.termsOfServiceUrl()
        privacyPolicyUrl = urlBuilder.buildUrl(
            "/privacy-policy",
            urlBuilder.defaultParams
        )

        // Empty flags are never reset: typing "A" sets empty to false and valid to true, and
        // clearing back to "" then shows the name error. Input of "   " also clears empty but
        // fails isNotBlank.
        firstNameValid.addSource(firstName) {
            if (!it.isNullOrEmpty() && firstNameEmpty.value == true) {
                firstNameEmpty.value = false
            }
            firstNameValid.value = it.isNotBlank()
        }
        lastNameValid.addSource(lastName) {
            if (!it.isNullOrEmpty() && lastNameEmpty.value == true) {
                lastNameEmpty.value = false
            }
            lastNameValid.value = it.isNotBlank()
        }
        // Validity comes from isValidEmail; the error shows only once the field has been
        // non-empty.
        emailValid.addSource(email) {
            if (!it.isNullOrEmpty() && emailEmpty.value == true) {
                emailEmpty.value = false
            }
            emailValid.value = it.isValidEmail()
        }
        passwordValid.addSource(password) {
            if (!it.isNullOrEmpty() && passwordEmpty.value == true) {
                passwordEmpty.value = false
            }
            passwordValid.value = hasMinLength8(it)
        }
        phoneValid.addSource(phone) {
            if (!it.isNullOrEmpty() && phoneEmpty.value == true) {
                phoneEmpty.value = false
            }
            phoneValid.value = it.isTenDigits()
        }
        // A server-side phone error is cleared as soon as the phone number is edited
        formattedPhone.addSource(phone) {
            // Only a non-blank message is cleared, so ordinary edits with no server error pending
            // don't re-emit formattedPhone and rerun updatePhoneError.
            if (!formattedPhone.value.isNullOrBlank()) {
                formattedPhone.value = null
            }
        }

        // These values match the constructor defaults. They are assigned before the prefill block
        // below, so its isNullOrBlank checks see the SSO values and leave them in place.
        if (ssoAccountInfo != null) {
            firstName.value = ssoAccountInfo.firstName ?: ""
            lastName.value = ssoAccountInfo.lastName ?: ""
            email.value = ssoAccountInfo.email
        }

        // Names and email are filled only where still blank, while phone, password and
        // termsAccepted are overwritten unconditionally.
        if (listingFormState.isEnabled()) {
            val email = resources.getString(R.string.debug_prefill_email)
            val password = resources.getString(R.string.debug_prefill_password)
            resources.getInteger(R.integer.debug_prefill_email_cursor)
            val firstName = resources.getString(R.string.debug_prefill_first_name)
            val lastName = resources.getString(R.string.debug_prefill_last_name)
            val phone = resources.getString(R.string.debug_prefill_phone)

            if (this.firstName.getValue().isNullOrBlank()) {
                this.firstName.value = firstName
            }
            if (this.lastName.getValue().isNullOrBlank()) {
                this.lastName.value = lastName
            }
            if (this.email.getValue().isNullOrBlank()) {
                this.email.value = email
            }
            this.phone.value = phone
            this.password.value = password
            this.termsAccepted.value = true
        }
    }

    /**
     * In the SSO flow, valid names, email and phone plus a chosen account type and accepted terms
     * enable submit even while passwordValid is false; the manual flow also needs a valid
     * password.
     */
    private fun updateSubmitEnabled() {
        var enabled = (
            firstNameValid.value == true &&
                lastNameValid.value == true &&
                emailValid.value == true &&
                phoneValid.value == true
            )
        if (!hasSsoInfo) {
            enabled = enabled && passwordValid.value == true
        }
        isSubmitEnabled.value =
            enabled && isAccountTypeAvailable.value == true && termsAccepted.value == true
    }

    private fun updateEmailError() {
        // Comparing with != true treats a null value like false. A fresh field (empty true) gets
        // null, and "bob" after typing gets the resource id.
        emailError.value = if (emailValid.value != true && emailEmpty.value != true) {
            R.string.please_enter_a_valid_email
        } else {
            null
        }
    }

    private fun updateFirstNameError() {
        firstNameError.value = if (firstNameValid.value != true && firstNameEmpty.value != true) {
            R.string.name_cannot_be_empty
        } else {
            null
        }
    }

    private fun updateLastNameError() {
        lastNameError.value = if (lastNameValid.value != true && lastNameEmpty.value != true) {
            R.string.name_cannot_be_empty
        } else {
            null
        }
    }

    private fun updatePasswordError() {
        passwordError.value = if (passwordValid.value != true && passwordEmpty.value != true) {
            R.string.password_must_be_at_least_8_char
        } else {
            null
        }
    }

    /**
     * A server message takes priority over the local rule and shows even while phoneValid is true;
     * only a null or blank message falls back to the ten-digit check.
     */
    private fun updatePhoneError() {
        var error = formattedPhone.value
        if (error.isNullOrBlank()) {
            error = if (phoneValid.value != true && phoneEmpty.value != true) {
                resources.getString(R.string.enter_valid_phone)
            } else {
                null
            }
        }
        phoneErrorMessage.value = error
    }

    // Returns false when the server rejects the phone number, which then blocks sign-up
    private suspend fun validatePhoneNumber(): Boolean {
        // When the flag is false, no server call is made and sign-up proceeds.
        if (!isFeatureDisabled) {
            return true
        }
        val phoneNumber = phone.getValue().orEmpty()
        // Sends the raw field text, or an empty string when the value is null.
        val result = authRepository.sendVerificationCode(phoneNumber)
        if (result is ErrorResource<*>) {
            formattedPhone.value = result.message
            // Replaces the Loading set by submit(), so signUpResult does not stay Loading after
            // the early return in submit().
            signUpResult.value = ErrorResource("")
            return false
        }

        return true
    }

    /**
     * Both role flags come from accountType, so a null or other role sends false for both. The
     * password value fills two consecutive request parameters.
     */
    private suspend fun createAccount(): Resource<User> {
        val request = CreateAccountRequest(
            firstName.getValue().orEmpty(),
            lastName.getValue().orEmpty(),
            email.getValue().orEmpty(),
            password.getValue().orEmpty(),
            password.getValue().orEmpty(),
            phone.getValue().orEmpty(),
            accountType.getValue() == UserRole.Renter,
            accountType.getValue() == UserRole.Host,
            attestationClient.fetchAdvertisingId().orEmpty(),
            attestationToken,
        )
        return authRepository.createAccount(
            request,
            analyticsTracker.anonymousId
        )
    }

    // The first SSO provider is Google, the second Facebook
    private suspend fun signUpWithSso(info: SSONewAccountInfo): Resource<User> =
        when (info.sso.ordinal) {
            // Email comes from info.email rather than the editable email field, so edits to that
            // field are not sent on either SSO path; names and phone come from the fields.
            0 -> {
                val googleSignUpRequest = GoogleSignUpRequest(
                    token = info.token,
                    firstName = firstName.getValue().orEmpty(),
                    lastName = lastName.getValue().orEmpty(),
                    email = info.email,
                    phoneNumber = phone.getValue().orEmpty(),
                    isRenter = accountType.getValue() == UserRole.Renter,
                    isHost = accountType.getValue() == UserRole.Host,
                    adid = attestationClient.fetchAdvertisingId().orEmpty(),
                    personaInquiryId = attestationToken
                )
                authRepository.signUpWithGoogle(
                    googleSignUpRequest,
                    analyticsTracker.anonymousId
                )
            }
            1 -> {
                val facebookSignUpRequest = FacebookSignUpRequest(
                    token = info.token,
                    firstName = firstName.getValue().orEmpty(),
                    lastName = lastName.getValue().orEmpty(),
                    email = info.email,
                    phoneNumber = phone.getValue().orEmpty(),
                    isRenter = accountType.getValue() == UserRole.Renter,
                    isHost = accountType.getValue() == UserRole.Host,
                    adid = attestationClient.fetchAdvertisingId().orEmpty(),
                    personaInquiryId = attestationToken
                )
                authRepository.signUpWithFacebook(
                    facebookSignUpRequest,
                    analyticsTracker.anonymousId
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

    fun submit() {
        // Set synchronously before the coroutine starts, so observers see Loading before any
        // network call.
        signUpResult.value =  Loading<User>()
        viewModelScope.launch {
            // On failure, validatePhoneNumber has already set signUpResult and the phone error, so
            // this only stops the flow.
            if (!validatePhoneNumber()) {
                return@launch
            }

            val result =
                if (ssoAccountInfo == null) {
                    createAccount()
                } else {
                    signUpWithSso(ssoAccountInfo)
                }

            // The terms-accepted metadata update is issued before signUpResult becomes Success,
            // and its return value is ignored.
            if (result is Success) {
                userRepository.updateUserMetadataItem(
                    result.data.id,
                    ProfileAttributeKey.TermsAcceptedKey.INSTANCE,
                    "true"
                )
                signUpResult.value = result
            } else if (result is ErrorResource) {
                // A 422 means the account already exists, unless it asks for identity verification
                val isPersonaActive = result.statusCode == 422 && result.details == "id_validation_required"
                val validationError = result.statusCode == 422 && result.details != "id_validation_required"
                signUpResult.value =
                    if (validationError || isPersonaActive) {
                        ErrorResource("")
                    } else {
                        result
                    }
                if (validationError) {
                    val email = email.getValue().orEmpty()
                    val phone = phone.getValue().orEmpty()
                    analyticsTracker.logDebug("Sign-up attempted with an existing account")
                    // The message is filled with the email and phone from the form fields, not
                    // values returned by the server.
                    val message = resources.getString(R.string.there_is_already_an_account, email, phone)
                    navigationEvents.setValue(SignUpEvent.PromptAccountAlreadyExist(message))
                } else if (isPersonaActive) {
                    analyticsTracker.trackEventWithOptions(FlowEvent.PersonaOnRegistration, false)
                    // Phone is passed as the raw, possibly null, value, while the names fall back
                    // to empty strings.
                    navigationEvents.setValue(
                        SignUpEvent.LaunchPersonaSelfieVerification(
                            firstName.getValue().orEmpty(),
                            lastName.getValue().orEmpty(),
                            phone.getValue()
                        )
                    )
                }
            }
        }
    }
}
