/*
 * Backs the private profile screen, where the email text, phone text, email-verified flag and
 * phone state all derive from the single current-user LiveData. Refreshing that user in init or on
 * swipe therefore updates all four together. Taps become one-shot LiveEvents that the screen
 * observes to start the phone or password flows. A successful resend of the confirmation email
 * emits that email so the screen can confirm it.
 */
package com.gardarel.profile.edit.privateinfo

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.profile.R
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.toFormattedPhone
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditPrivateProfilePresenter @Inject constructor(
    private val resources: Resources,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    val initiatePhoneUpdateFlow = LiveEvent<Boolean>()

    val initiateChangePasswordFlow = LiveEvent<Boolean>()

    val userEmail: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        // Falls back to an empty string while no user data is loaded.
        addSource(userRepository.getCurrentUser()) {
            value = it?.data?.email ?: ""
        }
    }

    /**
     * A null or blank number shows the no-phone text, and any other number is formatted for
     * display.
     */
    val userPhoneText: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(userRepository.getCurrentUser()) {
            val phoneNumber = it?.data?.phoneNumber
            value =
                if (phoneNumber.isNullOrBlank())
                    resources.getString(R.string.no_phone_added)
                else
                    phoneNumber.toFormattedPhone()

        }
    }

    val emailVerified: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(userRepository.getCurrentUser()) {
                // With no user data loaded, this reports unverified.
                value = it?.data?.emailVerified() ?: false
            }
        }

    sealed class PhoneState {
        object NotAdded: PhoneState()
        object AddedButUnverified: PhoneState()
        object Verified: PhoneState()
    }

    /**
     * With no user data the phone falls back to blank and the state is NotAdded; a non-blank
     * number is Verified only when phoneVerified is true, and otherwise AddedButUnverified.
     */
    val phoneState: MediatorLiveData<PhoneState> =
        MediatorLiveData<PhoneState>().apply {
            addSource(userRepository.getCurrentUser()) {
                val phone = it?.data?.phoneNumber ?: ""
                val phoneVerified = it?.data?.phoneVerified ?: false

                value = if (phone.isBlank())
                    PhoneState.NotAdded
                else if (phoneVerified)
                    PhoneState.Verified
                else if (!phoneVerified)
                    PhoneState.AddedButUnverified
                else
                    PhoneState.NotAdded
            }
        }

    val showEmailVerificationSentConfirmation = LiveEvent<String>()

    init {
        refreshCurrentUser()
    }

    /**
     * This only asks the repository to reload; the derived fields above change only when
     * getCurrentUser() emits a new value.
     */
    fun refreshCurrentUser() {
        viewModelScope.launch {
            userRepository.updateCurrentUser()
        }
    }

    /**
     * This reads the cached user, so if no email is loaded yet the tap does nothing; a failed
     * resend is also dropped without any event.
     */
    fun onResendConfirmationEmailClicked() {
        val email = userRepository.getCurrentUser().value?.data?.email

        if (email != null) {
            viewModelScope.launch {
                val res = authRepository.resendConfirmationEmail(email)

                if (res is Success) {
                    showEmailVerificationSentConfirmation.value = email
                }
            }
        }
    }

    /**
     * The screen decides which phone flow to open when it observes this event.
     */
    fun onPhoneActionButtonClicked() {
        initiatePhoneUpdateFlow.value = true
    }

    fun onChangePasswordClicked() {
        initiateChangePasswordFlow.value = true
    }

    fun swipeRefreshRequested() {
        refreshCurrentUser()
    }
}
