/*
 * Sends public profile edits to the user repository from the view model scope. A save raises a
 * loading flag around the repository update, then records either success or an error message built
 * from the failure. A refresh only asks the repository to fetch the current user and ignores the
 * result.
 */
package com.gardarel.profile.edit.publicinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class EditPublicProfileViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {
    private val isLoading = MutableLiveData<Boolean>(false)
    private val saveSucceeded = MutableLiveData<Boolean>(false)
    private val errorMessage = MutableLiveData<String?>(null)

    fun refreshCurrentUser() {
        viewModelScope.launch {
            userRepository.fetchCurrentUser()
        }
    }

    fun onSaveClicked(
        firstName: String,
        lastName: String,
        bio: String,
        work: String,
        school: String,
    ) {
        viewModelScope.launch {
            isLoading.value = true
            val result = userRepository.updateProfile(firstName, lastName, bio, work, school)
            // Loading is cleared before the result is checked, so it drops on both success and
            // failure. A result that is neither Success nor Failure changes nothing else.
            isLoading.value = false
            if (result is Success) {
                saveSucceeded.value = true
            } else if (result is Failure) {
                errorMessage.value = ErrorUtils.toMessage(result, null)
            }
        }
    }
}
