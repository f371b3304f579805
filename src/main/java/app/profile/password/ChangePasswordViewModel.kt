/*
 * Validates a new password as it is typed and submits it. Each change to query recomputes
 * passwordValid with hasMinLength8, and each change to passwordValid recomputes errorMessage.
 * Because both are MediatorLiveData, these chains only run while something observes them.
 * submitPassword checks the current text again, sends it, and reports the result as a one-shot
 * successEvent or failureEvent.
 */
package app.profile.password

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import animation.hasMinLength8
import app.auth.AuthRepository
import livedata.SingleLiveEvent
import app.profile.edit.ProfileEditState
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.ChangePasswordRequest
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val resources: Resources,
    private val authRepository: AuthRepository,
) : ProfileEditState() {

    val query: MutableLiveData<String> = MutableLiveData()
    val successEvent = SingleLiveEvent<Boolean>()
    val failureEvent = SingleLiveEvent<Boolean>()
    val passwordValid: MediatorLiveData<Boolean> = MediatorLiveData()
    val errorMessage: MediatorLiveData<String> = MediatorLiveData()

    init {
        submitting.value = false
        with(passwordValid) {
            addSource(query) {
                value = hasMinLength8(it)
            }
        }
        with(errorMessage) {
            addSource(passwordValid) {
                // A null validity is treated like a valid one, so the error text stays blank until
                // the check actually fails.
                value = when (it) {
                    false -> resources.getString(R.string.password_error)
                    true, null -> ""
                }
            }
        }
    }

    override fun submitPassword() {
        val newPassword = query.value
        // An empty or too-short password makes submitPassword do nothing; no event fires.
        if (newPassword != null && hasMinLength8(newPassword)) {
            viewModelScope.launch {
                val response =
                    authRepository.api.changePassword(ChangePasswordRequest(newPassword, newPassword))
                // Only a response whose status is not successful sets failureEvent.
                if (response.isSuccessful) {
                    successEvent.value = true
                } else {
                    failureEvent.value = true
                }
            }
        }
    }
}
