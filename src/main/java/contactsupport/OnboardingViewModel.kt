/*
 * Drives an onboarding screen that asks only for what the initial user still lacks: a phone
 * number, a renter or host role, and acceptance of the terms of service. Each input lives in its
 * own LiveData, and uiState re-runs buildState whenever any of them changes. Each rebuild yields a
 * fresh ScreenState whose callbacks write back into those LiveData. The terms lookup starts
 * asynchronously at construction, so the ToS row can appear only after its result arrives. The
 * continue button stores the role, saves terms acceptance if needed and sends phone and role to
 * the auth repository, then either fires navigateEvent or stores the failure for display.
 */
package contactsupport

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.isTenDigits
import app.auth.AuthRepository
import livedata.SingleLiveEvent
import app.factory.setupViewModel
import app.links.UrlBuilder
import app.models.ProfileAttributeKey
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.selection.SelectionOption
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferences: UserPreferences,
    private val sessionManager: SessionManager,
    private val initialUser: User,
    private val urlBuilder: UrlBuilder,
    private val resources: Resources,
) : ViewModel() {

    /**
     * Fixed at construction: a null or blank number on the initial user makes the phone row and
     * its ten-digit check mandatory.
     */
    val isPhoneRequired = initialUser.phoneNumber.isNullOrBlank()
    /**
     * Null until the terms lookup succeeds; after that, true means the repository reported the
     * terms as not accepted, which shows the ToS row and requires its checkbox.
     */
    var verificationFlag: Boolean? = null
    private val roleLiveData = MutableLiveData<UserRole>()
    /**
     * Role choice is offered only when neither flag is true; null counts as unset, so a user with
     * host null and renter false still picks a role.
     */
    val isRoleSelectionEnabled = initialUser.host != true && initialUser.renter != true
    /**
     * Holds the latest submit outcome; buildState reads it for the button's loading state and for
     * the error message.
     */
    private val submitResult = MutableLiveData<Resource<User>>()
    val navigateEvent = SingleLiveEvent<Boolean>()
    private val phoneNumber = MutableLiveData<String>()
    val urlEvent = SingleLiveEvent<String>()
    private val toSAccepted = MutableLiveData<Boolean>()
    private val verificationState = MutableLiveData<Resource<Boolean>>()
    /**
     * MediatorLiveData listens to its sources only while it has active observers, so the state is
     * rebuilt only while the UI observes it.
     */
    val uiState = MediatorLiveData<ScreenState>()

    init {
        uiState.addSource(
            phoneNumber,
            FunctionObserverAdapter<String> { buildState() }
        )

        uiState.addSource(
            roleLiveData,
            FunctionObserverAdapter<UserRole> { buildState() }
        )

        uiState.addSource(
            submitResult,
            FunctionObserverAdapter<Resource<User>> { buildState() }
        )

        uiState.addSource(
            verificationState,
            FunctionObserverAdapter<Resource<Boolean>> {
                if (it is Success) {
                    // The value is inverted: Success(false) from hasAcceptedTermsOfService sets
                    // the flag to true and adds the ToS row.
                    verificationFlag = !it.data
                    buildState()
                }
                // leave screen if nothing to do
                if (verificationFlag == false && isPhoneRequired == false && isRoleSelectionEnabled == false) {
                    navigateEvent.setValue(true)
                }
            }
        )

        uiState.addSource(
            toSAccepted,
            FunctionObserverAdapter<Boolean> { buildState() }
        )

        viewModelScope.launch {
            verificationState.setupViewModel()
            verificationState.setValue(
                Success(userRepository.hasAcceptedTermsOfService(initialUser.id))
            )
        }
    }

    private fun buildState() {
        // Both options share one handler that stores the tapped role; isSelected is recomputed
        // from roleLiveData on each rebuild, so at most one option is marked.
        val roleOptions = if (isRoleSelectionEnabled) {
            listOf(
                SelectionOption<UserRole>(
                    tagObject = UserRole.Renter,
                    name = resources.getString(R.string.store_my_items),
                    onOptionClicked = { roleLiveData.setValue(it) },
                    isSelected = roleLiveData.value == UserRole.Renter
                ),
                SelectionOption<UserRole>(
                    tagObject = UserRole.Host,
                    name = resources.getString(R.string.rent_out_my_unused_space),
                    onOptionClicked = { roleLiveData.setValue(it) },
                    isSelected = roleLiveData.value == UserRole.Host
                )
            )
        } else {
            null
        }

        val roleSelectionRow = roleOptions?.let { SetupRow.RoleSelection(roleOptions = it) }
        // Before any typing the value is null and becomes an empty string here.
        val currentValue = phoneNumber.value.orEmpty()
        val phoneInputRow =
            if (isPhoneRequired) {
                SetupRow.PhoneInputRow(
                    text = currentValue,
                    onPhoneUpdated = { value ->
                        phoneNumber.setValue(value)
                    },
                    isValidPhoneEntered = currentValue.isTenDigits(),
                    errorMessage = (submitResult.value as? ErrorResource<User?>)?.message
                )
            } else {
                null
            }
        val toSCheckRow = if (verificationFlag == true) {
            // The checkbox callback flips the stored value and treats null as unchecked, so the
            // first tap sets it to true.
            SetupRow.ToSCheckRow(
                onCheckChanged = {
                    toSAccepted.setValue(!(toSAccepted.value ?: false))
                },
                onToSWebPageLinkClicked = {
                    urlEvent.setValue(urlBuilder.termsOfServiceUrl())
                },
                onPPWebPageLinkClicked = {
                    urlEvent.setValue(
                        urlBuilder.buildUrl(
                            "/privacy-policy",
                            urlBuilder.defaultParams
                        )
                    )
                },
                isChecked = toSAccepted.value ?: false
            )
        } else {
            null
        }

        // Each check can fail only for a step that is shown, so a missing phone, an unchosen role
        // or an unchecked ToS row keeps the button disabled.
        val isPhoneInputEntryInvalid = isPhoneRequired && currentValue.isTenDigits() == false
        val isRoleSelectionInvalid = isRoleSelectionEnabled && roleLiveData.value == null
        val isToSUnchecked = verificationFlag == true && toSAccepted.value != true
        val enableButton =
            isPhoneInputEntryInvalid == false && isRoleSelectionInvalid == false && isToSUnchecked == false

        // While the result is Loading the button is also disabled, which blocks a second tap from
        // launching another submit.
        val isLoading = submitResult.value is Loading
        val finishButtonData = ActionButtonData(
            text = resources.getString(R.string.continue_option),
            isLoading = isLoading,
            isEnabled = enableButton && isLoading == false,
            onClick = {
                viewModelScope.launch {
                    submitResult.setupViewModel()
                    // The role reaches the session before any network call, so it stays set even
                    // if a later request fails.
                    roleLiveData.value?.let {
                        sessionManager.setPreferences(it)
                    }
                    if (verificationFlag == true) {
                        val newUser = userRepository.updateUserMetadataItem(
                            userId = initialUser.id,
                            key = ProfileAttributeKey.TermsAcceptedKey.INSTANCE,
                            value = "true"
                        )
                        // stop if there is an error updating the user
                        if (newUser is ErrorResource) {
                            // Storing the error rebuilds the state, which ends loading and shows
                            // the message in the phone row, or under the steps when there is none.
                            submitResult.setValue(newUser.withData(null))
                            return@launch
                        }
                    }
                    // The request uses the id from preferences, not initialUser.id.
                    val userId = preferences.getUserId()
                    // Insertion-ordered: phone_number comes first and only when the phone step is
                    // shown and a value exists, followed by at most one of is_host or is_renter.
                    val params = linkedMapOf<String, String>()
                    if (isPhoneRequired) {
                        phoneNumber.value?.let { param -> params["phone_number"] = param }
                    }
                    if (isRoleSelectionEnabled) {
                        when (roleLiveData.value) {
                            UserRole.Host -> {
                                params["is_host"] = true.toString()
                            }

                            UserRole.Renter -> {
                                params["is_renter"] = true.toString()
                            }

                            null -> Unit
                        }
                    }

                    val result = authRepository.getWithParams(
                        userId = userId,
                        params = params
                    )
                    // A success is not stored; only navigateEvent fires. Any other result is
                    // stored, which rebuilds the state and shows an ErrorResource message.
                    if (result is Success) {
                        navigateEvent.setValue(true)
                    } else {
                        submitResult.setValue(result)
                    }
                }
            }
        )

        // The support callback appends the encoded default link parameters to a fixed help page
        // address and emits it through urlEvent, as the ToS and privacy links do.
        val screenState = ScreenState(
            phoneInputRow = phoneInputRow,
            roleSelection = roleSelectionRow,
            toSCheckRow = toSCheckRow,
            errorMessage = if (isPhoneRequired) null else (submitResult.value as? ErrorResource<User?>)?.message,
            finishButtonData = finishButtonData,
            onContactSupportClicked = {
                val baseSupportUrl = "https://help.app.example/contact/contact-support-rJS20bDJY"
                val supportUrl = baseSupportUrl + UrlBuilder.QueryEncoder.toQueryString(urlBuilder.defaultParams)

                urlEvent.setValue(supportUrl)
            }
        )
        // The state is replaced whole each time; the click handlers read LiveData when invoked,
        // while fields like isChecked are snapshots.
        uiState.setValue(screenState)
    }

    private class FunctionObserverAdapter<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Two adapters are equal only when they wrap the same function object, and hashCode
            // follows that function.
            return other is Observer<*> && other is FunctionObserverAdapter<*> &&
                    this.function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
