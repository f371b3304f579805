/*
 * Holds the state of the code verification step. A mediator re-checks the code's length whenever
 * verificationCode changes.
 */
package app.profile.phone

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthRepository
import livedata.SingleLiveEvent
import app.profile.edit.ProfileEditState
import app.review.Resource
import com.gardarel.repositories.network.user.UserRepository

class ProfileCodeVerificationViewModel(
    val resources: Resources,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
) : ProfileEditState() {
    val codeEntry = MutableLiveData("")
    /**
     * code is the same LiveData instance as codeEntry, not a copy.
     */
    val code = codeEntry
    val verificationCode = MutableLiveData("")
    val successEvent = SingleLiveEvent<Boolean>()
    val validationState = MediatorLiveData<Resource<Boolean>>()

    init {
        val validator = CodeLengthValidator(this, validationState)
        // Only verificationCode feeds the validator, so changes to codeEntry do not update
        // validationState.
        validationState.addSource(verificationCode, validator)
        verified.value = false
    }
}
