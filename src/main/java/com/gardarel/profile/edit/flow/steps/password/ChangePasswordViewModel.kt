/*
 * Validates a new password entered into newPassword and sends it to the auth API when the user
 * confirms. Every non-null change to newPassword reruns DateUtils.isValidPassword into
 * passwordsMatch. That result then picks the status string shown in passwordMatchMessage.
 * onChangePasswordClicked checks the same rule again before sending, and reports the server result
 * through one of two single-shot events.
 */
package com.gardarel.profile.edit.flow.steps.password

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.auth.ChangePasswordRequest
import com.gardarel.utils.DateUtils
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import viewmodel.BaseViewModel

class ChangePasswordViewModel(
    private val resources: Resources,
    private val authRepository: AuthRepository
) : BaseViewModel() {

    init {
        loading.value = false
    }

    val newPassword: MutableLiveData<String?> = MutableLiveData()
    val passwordChangedEvent = SingleLiveEvent<Boolean>()
    val passwordChangeFailedEvent = SingleLiveEvent<Boolean>()
    val passwordsMatch: MediatorLiveData<Boolean> = MediatorLiveData()
    val passwordMatchMessage: MediatorLiveData<String?> = MediatorLiveData()

    init {
        passwordsMatch.addSource(newPassword) {
            // A null password is skipped, so passwordsMatch keeps its last value.
            newPassword.value?.let {
                passwordsMatch.value = DateUtils.isValidPassword(it)
            }
        }

        passwordMatchMessage.addSource(passwordsMatch) { passwordsMatch ->
            if (passwordsMatch) {
                passwordMatchMessage.value = resources.getString(R.string.password_match)
            } else {
                passwordMatchMessage.value = resources.getString(R.string.password_not_match)
            }
        }
    }

    fun onChangePasswordClicked() {
        val password = newPassword.value
        if (password != null) {
            // A null or invalid password returns silently, with neither event fired.
            if (DateUtils.isValidPassword(password)) {
                viewModelScope.launch {
                    val response =
                        authRepository.api.changePassword(ChangePasswordRequest(password, password))
                    // A status outside 200 to 299 fires passwordChangeFailedEvent instead.
                    if (response.isSuccessful) {
                        passwordChangedEvent.value = true
                    } else {
                        passwordChangeFailedEvent.value = true
                    }
                }
            }
        }
    }
}
