/*
 * ViewModel for editing a user's public profile: first name, last name, bio and photo. Each
 * editable field is a MediatorLiveData seeded from the repository's current-user LiveData, while
 * photo URL and initials follow every emission of it. Error messages and the save-button state are
 * recomputed whenever one of their sources changes. Photo upload, save and back actions run
 * against the repository and report one-shot outcomes through LiveEvents. Creating the ViewModel
 * starts a refresh of the current user.
 */
package com.gardarel.profile.edit.publicinfo

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.User
import com.gardarel.profile.R
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditPublicProfilePresenter @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    //Placeholder to display temporarily while we wait for the photo to upload
    var placeholderThumb: Bitmap? = null
    /**
     * Follows every user emission, so the reload that runs after a successful upload replaces the
     * URL with the new photo.
     */
    var profilePhotoUrl = MediatorLiveData<String>().apply {
        addSource(userRepository.getCurrentUser()) {
            value = it?.data?.profilePhoto?.url
        }
    }

    val isPhotoUploadInProgress = MutableLiveData(false)
    val isDataSaveInProgress = MutableLiveData(false)
    val savedSuccessFully = LiveEvent<Boolean>()

    /**
     * Only set while empty, so text the user has typed is not overwritten by later emissions; a
     * user with no first name leaves it null, and the next emission fills it again.
     */
    var firstName = MediatorLiveData<String>().apply {
        addSource(userRepository.getCurrentUser()) {
            if (value == null) value = it?.data?.firstName
        }
    }


    var lastName = MediatorLiveData<String>().apply {
        addSource(userRepository.getCurrentUser()) {
            if (value == null) value = it?.data?.lastName
        }
    }

    var bio = MediatorLiveData<String>().apply {
        addSource(userRepository.getCurrentUser()) {
            if (value == null) value = it?.data?.bio
        }
    }

    /**
     * Holds a string resource id or null, e.g. "  " gives cannot_be_blank and "Ann" gives null.
     */
    val firstNameError = MediatorLiveData<Int?>().apply {
        addSource(firstName) {
            value = if (it.isNullOrBlank()) R.string.cannot_be_blank else null
        }
    }
    val lastNameError = MediatorLiveData<Int?>().apply {
        addSource(lastName) {
            value = if (it.isNullOrBlank()) R.string.cannot_be_blank else null
        }
    }
    var initials = MediatorLiveData<String?>().apply {
        addSource(userRepository.getCurrentUser()) {
            value = it?.data?.initials()
        }
    }

    /**
     * Recomputed whenever any of its five sources changes.
     */
    val enableSaveButton = MediatorLiveData<Boolean>().apply {
        addSource(lastName) { refreshEnableSave() }
        addSource(firstName) { refreshEnableSave() }
        addSource(bio) { refreshEnableSave() }
        addSource(userRepository.getCurrentUser()) { refreshEnableSave() }
        addSource(isDataSaveInProgress) { refreshEnableSave() }
    }

    val showUnsavedChangesDialog = LiveEvent<Boolean>()
    val finishActivity = LiveEvent<Boolean>()

    init {
        refreshCurrentUser()
    }

    private fun refreshEnableSave() {
        val dataChanged = isDataChanged()
        val validDataEntered = isValidDataEntered()
        // A null flag counts as not saving.
        val saveInProgress = isDataSaveInProgress.value ?: false

        enableSaveButton.value = dataChanged && validDataEntered && !saveInProgress
    }

    private fun isValidDataEntered(): Boolean {
        val fName = firstName.value ?: ""
        if (fName.isBlank()) return false
        val lName = lastName.value ?: ""
        if (lName.isBlank()) return false
        return true
    }

    private fun isDataChanged(): Boolean {
        // Until a user is loaded nothing counts as changed, so save stays disabled and back
        // finishes without asking.
        val user = userRepository.getCurrentUser().value ?: return false
        // Comparison is exact, e.g. a bio of "Hi" edited to "Hi " counts as changed.
        if (firstName.value != user.data?.firstName) return true
        if (lastName.value != user.data?.lastName) return true
        if (bio.value != user.data?.bio) return true
        return false
    }

    fun onProfilePhotoPicked(thumbImage: Bitmap, jpeg: File) {
        placeholderThumb = thumbImage
        // Runs on viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            isPhotoUploadInProgress.value = true
            val response = userRepository.uploadUserProfilePhoto(jpeg)
            if (response is Success) {
                // Reloading the user lets profilePhotoUrl pick up the new photo.
                refreshCurrentUser()
                isPhotoUploadInProgress.value = false
            } else if (response is NetworkError) {
                //TODO: show an error
                isPhotoUploadInProgress.value = false
            }
        }
    }

    fun onSaveClicked() {
        // Blank names stop the save here as well as through the disabled button; a null bio is
        // sent as "".
        val firstName = firstName.value ?: ""
        val lastName = lastName.value ?: ""
        val bio = bio.value ?: ""
        if (firstName.isBlank() || lastName.isBlank()) {
            return
        }
        viewModelScope.launch {
            isDataSaveInProgress.value = true
            val updateResult = userRepository.updatePublicInfo(firstName, lastName, bio)
            // The flag is cleared before the result is checked, so enableSaveButton is
            // re-evaluated whatever the outcome; savedSuccessFully fires only on Success.
            isDataSaveInProgress.value = false
            if (updateResult is Success) {
                savedSuccessFully.value = true
            }
        }
    }

    fun onBackPressed() {
        // Edited data asks for confirmation instead of finishing.
        if (isDataChanged()) {
            showUnsavedChangesDialog.value = true
            return
        }
        finishActivity.value = true
    }

    /**
     * Results reach the fields through the getCurrentUser LiveData sources, not through a return
     * value.
     */
    fun refreshCurrentUser() {
        viewModelScope.launch {
            userRepository.updateCurrentUser()
        }
    }
}
