package com.gardarel.authentication.followup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.R
import com.gardarel.authentication.session.SessionManager
import com.gardarel.models.User
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.UserRole
import com.gardarel.models.isTOSAccepted
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.isValidPhone
import kotlinx.coroutines.launch

class AuthFollowUpPresenter(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val store: Store,
    private val sessionManager: SessionManager,
    private val initialUser: User,
    private val neighborURLHelper: NeighborURLHelper
) : ViewModel() {
    //
    // This page is for showing when we just "signed in".  It asks questions to small amount
    // of questions to get everything set.  Auth-related.
    //
    // We ask questions such as
    //  * What is your phone number?
    //  * What do you want to do with the app.
    //  * Terms of service acceptance.
    //

    // Any of these params we don't need to collect for; else we'll do in the page.
    private val askPhoneNumber = initialUser.phoneNumber.isNullOrBlank()
    /**
     * A null flag counts as not set, and either flag being true skips the role question.
     */
    private val askRole = initialUser.isHost != true && initialUser.isRenter != true

    // null if we havent fetched.
    private var askToS: Boolean? = null

    // Emits once nothing is left to ask or the answers were saved.
    val reportSignInCompleted = LiveEvent<Boolean>()

    private val enteredPhone = MutableLiveData<String>()
    var selectedRole = MutableLiveData<UserRole>()
    private val tosChecked = MutableLiveData<Boolean>()
    val launchCustomChromeTab = LiveEvent<String>()
    val tosMetadataResource = MutableLiveData<Resource<Boolean>>()
    val accountUpdate = MutableLiveData<Resource<User>>()
    // Since we are using combined rows, we set phoneNumber/role here; we should trying to use owner/live-data to alter these for each row instead.
    val items = MediatorLiveData<List<AuthFollowUpItem>>().apply {
        // add ALL of the sources
        addSource(selectedRole) { refreshItems() }
        addSource(enteredPhone) { refreshItems() }
        // Loading and error values leave askToS null, so no rows are built and onRetryClicked
        // fetches again.
        addSource(tosMetadataResource) {
            if (it is Success) {
                // The metadata says whether ToS was accepted. We ask only when it was not.
                askToS = !it.data!!
                refreshItems()
            }
        }
    }

    /**
     * Starts disabled and is recomputed only when an answer changes, not when askToS is fetched.
     */
    val finishButton = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(enteredPhone) { value = formIsValid() }
        addSource(selectedRole) { value = formIsValid() }
        addSource(tosChecked) { value = formIsValid() }
    }

    // region User interactions
    private fun onUserRoleUpdated(updatedRole: UserRole) {
        selectedRole.value = updatedRole
    }
    private fun onUserPhoneUpdated(updatedPhone: String) {
        enteredPhone.value = updatedPhone
    }
    // endregion

    // region Lifecycle.
    /**
     * Any sort of preliminary initializing.  Page owner should call, not done in init.
     */
    fun onViewCreated() {
        // Starts the ToS fetch; no rows appear until it succeeds.
        refreshItems()
    }
    // endregion

    private fun reportAuthComplete() {
        reportSignInCompleted.value = true
    }

    private fun refreshItems() {
        // askToS stays null until a fetch succeeds. So the first call, and any retry after a
        // failed fetch, starts a fetch, and its Success comes back here through
        // tosMetadataResource.
        if (askToS == null) {
            // Try to fetch.
            fetchToSMetadata()
        } else if (needToAskSomething()) {
            items.value = prepareRows()
        } else {
            // Nothing is left to ask, so the page completes without showing rows, e.g. for a user
            // who already has a phone, a role and accepted ToS.
            reportAuthComplete()
        }
    }
    private fun needToAskSomething() = (askToS == true) || askPhoneNumber || askRole

    private fun fetchToSMetadata() {
        viewModelScope.launch {
            // using this for general loading.
            tosMetadataResource.value = Loading()
            when (val result = userRepository.getSingleMetadata(
                initialUser.id,
                UserMetadataKey.TermsOfServiceAccepted
            )) {
                is Success -> {
                    // Reduces the stored metadata to a Boolean; a Success is expected to carry
                    // data.
                    tosMetadataResource.value = Success(isTOSAccepted(result.data!!))
                }
                else -> tosMetadataResource.value = (result as NetworkError).mapErrorType()
            }
        }
    }
    private fun prepareRows(): List<AuthFollowUpItem> {
        val r = mutableListOf<AuthFollowUpItem>()
        r.add(AuthFollowUpItem.PageTitle)
        if (askRole) {
            r.add(AuthFollowUpItem.QuestionText(R.string.what_do_you_want_to_do))
            r.add(AuthFollowUpItem.RoleSelection(selectedRole.value) { onUserRoleUpdated(it) })
        }
        if (askPhoneNumber) {
            r.add(AuthFollowUpItem.QuestionText(R.string.whats_your_phone_number))
            r.add(AuthFollowUpItem.PhoneInputRow(enteredPhone.value) { onUserPhoneUpdated(it) })
        }
        if (askToS == true) {
            r.add(
                AuthFollowUpItem.ToSCheckRow(
                    tosChecked.value ?: false,
                    { tosChecked.value = it },
                    { launchCustomChromeTab.value = neighborURLHelper.termsOfServiceUrl }
                )
            )
        }
        return r
    }
    private fun formIsValid(): Boolean {
        // When the phone is asked, a missing value counts as invalid, the same as a malformed one.
        val phoneInvalid = askPhoneNumber && (enteredPhone.value?.let { !isValidPhone(it) } ?: true)
        val roleInvalid = askRole && selectedRole.value == null
        val tosInvalid = askToS == true && tosChecked.value != true
        return !phoneInvalid && !roleInvalid && !tosInvalid
    }
    fun onFinishButtonClicked() {
        viewModelScope.launch {
            accountUpdate.value = Loading()
            // Role
            selectedRole.value?.let { sessionManager.setActiveRole(it) }
            // TOS Update
            if (askToS == true) {
                // ToS is saved before the user update. A NetworkError here stops before updating
                // the user, though the active role is already set in the session.
                when (val result = userRepository.updateSingleMetadata(
                    initialUser.id,
                    UserMetadataKey.TermsOfServiceAccepted,
                    "true"
                )) {
                    is NetworkError -> {
                        accountUpdate.value = result.mapErrorType()
                        return@launch
                    }
                }
            }
            // Update
            when (val result = authRepository.updateUser(store.userId, createBody())) {
                is Success -> reportAuthComplete()
                else -> accountUpdate.value = result
            }
        }
    }
    /**
     * Only fields that were asked go in, so when only ToS was asked the body is empty.
     */
    private fun createBody(): Map<String, String> {
        val body = mutableMapOf<String, String>()
        // Phone Number
        if (askPhoneNumber) {
            enteredPhone.value?.let { body["phone_number"] = it }
        }
        // Host / Renter
        if (askRole) {
            selectedRole.value?.let {
                when (it) {
                    UserRole.Host -> body["is_host"] = "true"
                    UserRole.Renter -> body["is_renter"] = "true"
                }
            }
        }
        return body
    }

    /**
     * This should be called by the page after the user pressed the retry button if there was a network error.
     */
    fun onRetryClicked() {
        refreshItems()
    }
}
