/*
 * Holds the phone entry step's state. A mediator re-checks the entered number's length whenever
 * codeEntry changes, and codeEntry is pre-filled from the cached user's phone.
 */
package app.profile.phone

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import animation.toTenDigitPhone
import app.auth.AuthRepository
import app.profile.edit.ProfileEditState
import app.review.Resource
import com.gardarel.repositories.network.user.UserRepository

class ProfilePhoneEntryViewModel(
    val resources: Resources,
    val authRepository: AuthRepository,
    userRepository: UserRepository,
) : ProfileEditState() {
    val phone = MutableLiveData<String?>(null)
    val codeEntry = MutableLiveData("")
    val validationState = MediatorLiveData<Resource<Boolean>>()

    init {
        val validator = PhoneLengthValidator(this, validationState)
        validationState.addSource(codeEntry, validator)
        verified.value = false
        // Uses only the user value already held in userLiveData, with no fetch; a missing user
        // gives toTenDigitPhone a null receiver.
        codeEntry.value = userRepository.userLiveData.value?.data?.phoneNumber.toTenDigitPhone()
    }

    val loading = MutableLiveData(false)
}
