/*
 * Runs the phone-entry step of the profile edit flow. The entered phone starts as the current
 * user's number and drives screenState's validity flag. Sending a code either moves the flow
 * forward or sets an error state. Either way, the already-have-a-code option is then revealed.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.profile.R
import com.gardarel.profile.edit.flow.steps.FlowStepPresenter
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.to10DigitPhone
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfilePhoneEntryPresenter @Inject constructor(
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val resources: Resources
) : FlowStepPresenter() {

    val smsSentToNumber: MutableLiveData<String?> = MutableLiveData(null)
    val enteredPhone: MutableLiveData<String> = MutableLiveData("")

    /**
     * Each entered value replaces the state with Success(valid), so a number one digit short of
     * the configured length gives Success(false); this also clears any error left by an earlier
     * send.
     */
    val screenState: MediatorLiveData<Resource<Boolean>> = MediatorLiveData<Resource<Boolean>>().apply {
        addSource(enteredPhone) {
            val validPhone = it != null && it.length == resources.getInteger(R.integer.valid_phone_length)
            value = Success(validPhone)
        }
    }

    /**
     * screenState is built before this runs, so the seeded number goes through the same length
     * check; the next button stays hidden until a send succeeds.
     */
    init {
        _canShowNextButton.value = false
        enteredPhone.value = userRepository.getCurrentUser().value?.data?.phoneNumber.to10DigitPhone()
    }

    val showAlreadyHaveACodeOption: MutableLiveData<Boolean> = MutableLiveData(false)


    private fun sendVerificationCode() {
        viewModelScope.launch {


            // The next button is disabled while the request runs, and it stays disabled if the
            // send fails.
            screenState.value = Loading(false)
            _canEnableNextButton.value = false

            // A null entry is sent as an empty string, and a reply whose success flag is false
            // gets the same generic retry message as an unexpected result.
            when (val result = authRepository.sendVerificationCode(phone = enteredPhone.value ?: "")) {
                is Success -> {
                    if (result.data.success) {
                        screenState.value = Success(true)
                        smsSentToNumber.value = enteredPhone.value
                        _canShowNextButton.value = true
                        _canEnableNextButton.value = true
                        _goToNextScreen.value = true

                    } else {
                        screenState.value = NetworkError(resources.getString(R.string.something_went_wrong_try_again), true)
                    }
                }
                is NetworkError -> {
                    screenState.value = NetworkError(result.message, true)
                }
                else -> {
                    screenState.value = NetworkError(resources.getString(R.string.something_went_wrong_try_again), true)
                }
            }

            // This is set whatever the outcome, so even after a failed send the user can move on
            // with a code they already hold.
            showAlreadyHaveACodeOption.value = true
        }
    }


    fun onAlreadyHaveACodeClicked() {
        _goToNextScreen.value = true
    }

    fun onSendCodeClicked() {
        sendVerificationCode()
    }

}
