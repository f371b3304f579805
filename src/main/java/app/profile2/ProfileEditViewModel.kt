/*
 * Backs a profile edit form whose fields are seeded from the repository's user LiveData, validated
 * as they change, and combined into canSave. Each editable field keeps the first user value it
 * receives and then holds the user's edits, and hasChanges compares those edits with the current
 * user. save sends the values through updatePublicInfo while isSubmitting holds canSave false.
 * uploadAvatar uploads a picture and then starts a user refresh, whose result reaches the fields
 * through userLiveData.
 */
package app.profile2

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.Success
import livedata.SingleLiveEvent
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import java.io.File

class ProfileEditViewModel(private val userRepository: UserRepository) : ViewModel() {
    val isLoading = MutableLiveData(false)
    val isSubmitting = MutableLiveData(false)
    val submitSuccess = SingleLiveEvent<Boolean>()
    /**
     * Overwritten on every user emission, so a new profile photo appears after uploadAvatar
     * triggers a refresh.
     */
    val photoUrl = MediatorLiveData<String>()
    val navigateEvent = SingleLiveEvent<Boolean>()
    val snackbarEvent = SingleLiveEvent<Boolean>()
    var avatar: Bitmap? = null

    val firstName = MediatorLiveData<String>()
    val lastName = MediatorLiveData<String>()
    val emailInput = MediatorLiveData<String>()
    val phoneNumber = MediatorLiveData<String>()
    val bio = MediatorLiveData<String>()
    val firstNameError = MediatorLiveData<Int>()
    val lastNameError = MediatorLiveData<Int>()
    val location = MediatorLiveData<String>()
    val canSave = MediatorLiveData<Boolean>()

    init {
        photoUrl.addSource(userRepository.userLiveData, {
            photoUrl.value = it?.data?.profilePhoto?.displayUrl
        })

        // Editable fields are only filled from the user once, so edits are not overwritten
        firstName.addSource(userRepository.userLiveData, {
            // A null emission leaves the field null, so the next non-null user can still seed it.
            if (firstName.value == null) {
                firstName.value = it?.data?.firstName
            }
        })
        lastName.addSource(userRepository.userLiveData, {
            if (lastName.value == null) {
                lastName.value = it?.data?.lastName
            }
        })
        emailInput.addSource(userRepository.userLiveData, {
            if (emailInput.value == null) {
                // The field names do not match the user properties they are seeded from:
                // emailInput takes bio, phoneNumber takes work and bio takes school, and
                // hasChanges compares them in the same pairs.
                emailInput.value = it?.data?.bio
            }
        })
        phoneNumber.addSource(userRepository.userLiveData, {
            if (phoneNumber.value == null) {
                phoneNumber.value = it?.data?.work
            }
        })
        bio.addSource(userRepository.userLiveData, {
            if (bio.value == null) {
                bio.value = it?.data?.school
            }
        })
        location.addSource(userRepository.userLiveData, {
            // Unlike the editable fields, this is replaced on every emission.
            location.value = it?.data?.initials
        })

        firstNameError.addSource(firstName) {
            // Holds a string resource id, or null when the name has non-blank text.
            firstNameError.value =
                    if (it == null || it.isBlank()) R.string.cannot_be_blank else null
        }
        lastNameError.addSource(lastName) {
            lastNameError.value =
                    if (it == null || it.isBlank()) R.string.cannot_be_blank else null
        }
        canSave.addSource(lastName) {
            updateCanSave()
        }
        canSave.addSource(firstName) {
            updateCanSave()
        }
        canSave.addSource(emailInput) {
            updateCanSave()
        }
        canSave.addSource(phoneNumber) {
            updateCanSave()
        }
        canSave.addSource(bio) {
            updateCanSave()
        }
        canSave.addSource(userRepository.userLiveData) {
            updateCanSave()
        }
        // Included so canSave drops to false as soon as a submit starts and is recomputed when it
        // ends.
        canSave.addSource(isSubmitting) {
            updateCanSave()
        }
        viewModelScope.launch {
            userRepository.refreshCurrentUser(false)
        }
    }

    /**
     * For example, firstName "Ann" with lastName "  " gives false even when hasChanges is true.
     */
    private fun updateCanSave() {
        canSave.value =
                (hasChanges() &&
                        !(firstName.value ?: "").isBlank() &&
                        !(lastName.value ?: "").isBlank() &&
                        isSubmitting.value != true)
    }

    fun hasChanges(): Boolean {
        // With no user loaded yet, this falls through to false, so nothing can be saved before the
        // first emission.
        userRepository.userLiveData.value?.let { resource ->
            val user = resource.data
            // If the resource carries no data, each user property compares as null, so fields that
            // are still null count as unchanged.
            return !(
                    firstName.value == user?.firstName &&
                            lastName.value == user?.lastName &&
                            emailInput.value == user?.bio &&
                            phoneNumber.value == user?.work &&
                            bio.value == user?.school)
        }
        return false
    }

    fun save() {
        val firstNameValue = firstName.value ?: ""
        val lastNameValue = lastName.value ?: ""
        val emailValue = emailInput.value ?: ""
        val phoneNumberValue = phoneNumber.value ?: ""
        val bioValue = bio.value ?: ""

        // The same blank-name rule as updateCanSave is checked here, so a direct call with blank
        // names launches no request.
        if (!firstNameValue.isBlank() && !lastNameValue.isBlank()) {
            viewModelScope.launch {
                isSubmitting.value = true
                val response =
                        userRepository.updatePublicInfo(
                                firstNameValue,
                                lastNameValue,
                                emailValue,
                                phoneNumberValue,
                                bioValue
                        )
                // Only a Success result fires submitSuccess. Any other result just clears
                // isSubmitting, which lets updateCanSave recompute canSave.
                if (response is Success) {
                    isSubmitting.value = false
                    submitSuccess.value = true
                } else {
                    isSubmitting.value = false
                }
            }
        }
    }

    suspend fun uploadAvatar(avatar: File) {
        isLoading.value = true
        val imageResponse = userRepository.uploadProfilePicture(avatar)
        // The upload is retried once after a failed attempt
        if (imageResponse is Success || userRepository.uploadProfilePicture(avatar) is Success) {
            // The refresh runs in its own coroutine, so isLoading is cleared without waiting for
            // it.
            viewModelScope.launch { userRepository.refreshCurrentUser(false) }
        }
        // Reached after the first upload succeeds or after the second attempt, whatever that
        // attempt returns.
        isLoading.value = false
    }
}
