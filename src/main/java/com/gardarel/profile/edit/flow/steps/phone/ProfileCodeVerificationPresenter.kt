/*
 * Runs the SMS code step. The entered code's length sets the verify button state, which also
 * carries Loading and NetworkError so one field reports progress and failure. A successful check
 * refreshes the current user and asks the flow to show, enable and go to the next screen.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.content.res.Resources
import androidx.lifecycle.LiveData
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
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileCodeVerificationPresenter @Inject constructor(
  val authRepository: AuthRepository,
  val userRepository: UserRepository,
  val resources: Resources
) : FlowStepPresenter() {
  private val _smsSentToNumber = MutableLiveData("")
  val smsSentToNumber: LiveData<String> = _smsSentToNumber

  val enteredCode = MutableLiveData("")
  /**
   * Success(true) only when the length equals valid_code_length exactly; one character short or
   * over gives Success(false).
   */
  val enableVerifyButton: MediatorLiveData<Resource<Boolean>> = MediatorLiveData<Resource<Boolean>>()
    .apply { addSource(enteredCode) { this.value = Success(it.length == resources.getInteger(R.integer.valid_code_length)) } }

  init {
    _canShowNextButton.value = false
  }

  private fun verifyCode() {
    viewModelScope.launch {
      // Both buttons are disabled while the request is in flight.
      enableVerifyButton.value = Loading(false)
      _canEnableNextButton.value = false
      val verificationResponse = authRepository.verifySMSCode(enteredCode.value ?: "")
      // A Success whose body has success false still counts as a failure. Only a NetworkError
      // keeps its own message; any other result shows the generic retry text.
      if (verificationResponse !is Success || !verificationResponse.data.success) {
        enableVerifyButton.value =
          NetworkError(
            if (verificationResponse is NetworkError) verificationResponse.message else resources.getString(R.string.something_went_wrong_try_again),
            true
          )
      } else {
        userRepository.updateCurrentUser()
        enableVerifyButton.value = Success(true)
        _canShowNextButton.value = true
        _canEnableNextButton.value = true
        _goToNextScreen.value = true
      }
    }
  }

  /**
   * Only stores the number for display; it sends nothing.
   */
  fun onSmsPhoneNumberChanged(phoneNumber: String) {
    _smsSentToNumber.value = phoneNumber
  }

  fun onVerifyCodeClicked() {
    verifyCode()
  }
}
