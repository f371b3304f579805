/*
 * Turns the repository's current-user LiveData into several screen-ready LiveData values, each a
 * MediatorLiveData sourced from userRepository.userLiveData. A single user update therefore
 * recomputes the email text, phone text, both verification flags, the phone-check state and the
 * ID-verification state. Mediators only react while they have an active observer. init starts one
 * refresh in viewModelScope, and later refreshes come from callers of refreshUser.
 * requestEmailVerification asks authRepository to resend the confirmation email, and only a
 * Success result posts a one-shot event to events.
 */
package com.gardarel.profile.edit.privateinfo

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.review.Success
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import privateprofile.EmailVerifiedMapper
import privateprofile.PhoneDisplayMapper
import privateprofile.PhoneVerifiedMapper
import privateprofile.UserNameMapper

class EditPrivateProfileViewModel(
    val resources: Resources,
    val authRepository: AuthRepository,
    val userRepository: UserRepository
) : ViewModel() {

    val email =
        MediatorLiveData<String>().apply {
            addSource(userRepository.userLiveData, UserNameMapper(this))
        }

    /**
     * Carries one-off ProfileEvent values that the activity consumes in handleEvent.
     */
    val events = SingleLiveEvent<ProfileEvent>()

    val phoneNumber =
        MediatorLiveData<String>().apply {
            addSource(
                userRepository.userLiveData,
                PhoneDisplayMapper(this, this@EditPrivateProfileViewModel)
            )
        }

    val emailVerified =
        MediatorLiveData<Boolean>().apply {
            addSource(userRepository.userLiveData, EmailVerifiedMapper(this))
        }

    val phoneVerified =
        MediatorLiveData<Boolean>().apply {
            addSource(userRepository.userLiveData, PhoneVerifiedMapper(this))
        }

    val personaStatus =
        MediatorLiveData<PersonaState>().apply {
            // A blank or absent phone number always gives PhoneMissing, even when
            // isPhoneVerified is true. A null user yields "" and also lands here. Otherwise
            // isPhoneVerified alone picks verified or unverified.
            addSource(userRepository.userLiveData) { resource ->
                val phoneNumber = resource?.data?.phoneNumber ?: ""
                // A null resource, null data or null isPhoneVerified all count as false.
                val hasShufflerId = resource?.data?.isPhoneVerified ?: false
                value = if (phoneNumber.isBlank()) {
                    PersonaState.PhoneMissing
                } else if (hasShufflerId) {
                    PersonaState.PersonaVerified
                } else if (!hasShufflerId) {
                    PersonaState.PersonaUnverified
                } else {
                    PersonaState.PhoneMissing
                }
            }
        }

    val verificationState =
        MediatorLiveData<ProfileVerificationState>().apply {
            addSource(userRepository.userLiveData) { resource ->
                value = when (resource?.data?.isIdVerified ?: false) {
                    true -> ProfileVerificationState.Verified
                    else -> ProfileVerificationState.Unverified
                }
            }
        }

    init {
        // Starts the refresh when the view model is built, before any observer attaches; the
        // mediators pick up the result once the activity observes them.
        refreshUser()
    }

    fun refreshUser() {
        // Runs in viewModelScope, so the refresh is cancelled if the view model is cleared.
        viewModelScope.launch {
            userRepository.refreshCurrentUser(false)
        }
    }

    fun requestEmailVerification(email: String) {
        viewModelScope.launch {
            val resource = authRepository.resendConfirmationEmail(email)

            // Any other result emits nothing, so a failed resend leaves the activity without a
            // snackbar or message.
            if (resource is Success) {
                events.value = ProfileEvent.PromptEmailVerificationSentConfirmation(email)
            }
        }
    }

    sealed class PersonaState {
        object PersonaUnverified : PersonaState()
        object PhoneMissing : PersonaState()
        object PersonaVerified : PersonaState()
    }

    sealed class ProfileVerificationState {
        object Unverified : ProfileVerificationState()
        object Verified : ProfileVerificationState()
    }

    /**
     * The activity's handleEvent matches every subclass here, so a new subclass needs a matching
     * branch there.
     */
    sealed class ProfileEvent {
        object CoordinatorNavigation : ProfileEvent()
        object ChangePasswordClicked : ProfileEvent()
        object ChangePhoneClicked : ProfileEvent()
        data class PromptEmailVerificationSentConfirmation(val email: String) : ProfileEvent()
        data class LaunchPersonaVerificationFlow(val user: User?) : ProfileEvent()
    }

}
