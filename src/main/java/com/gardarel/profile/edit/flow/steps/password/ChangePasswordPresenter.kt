/*
 * Drives the change-password step. The entered password feeds a validity flag, and that flag feeds
 * an error text. A click sends a valid password to the auth repository, and the response becomes a
 * one-shot success or error event. Hiding the success banner moves the flow forward.
 */
package com.gardarel.profile.edit.flow.steps.password

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.profile.R
import com.gardarel.profile.edit.flow.steps.FlowStepPresenter
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.utils.isValidPassword
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePasswordPresenter @Inject constructor(
  val resources: Resources,
  val authRepository: AuthRepository
) : FlowStepPresenter() {
  init {
    // The next button is hidden from the start, so this step advances only through
    // onSuccessBannerHide.
    _canShowNextButton.value = false
  }
  val enteredPassword = MutableLiveData<String>()
  val showSuccessBanner = LiveEvent<Boolean>()
  val showErrorDialog = LiveEvent<Boolean>()
  val isValidPasswordEntered: MediatorLiveData<Boolean> =
    MediatorLiveData<Boolean>().apply { addSource(enteredPassword) { value = it.isValidPassword() } }
  /**
   * The text is empty when the password is valid, so the error clears as soon as the password
   * passes.
   */
  val passwordError: MediatorLiveData<String> =
    MediatorLiveData<String>().apply { addSource(isValidPasswordEntered) { value = if (it == false) resources.getString(R.string.password_error) else "" } }

  fun onChangePasswordClicked() {
    val password = enteredPassword.value
    // The password is checked again here, so a null or invalid password sends no request.
    if (password != null && password.isValidPassword()) {
      viewModelScope.launch {
        val response = authRepository.changePassword(password)
        if (response.isSuccessful) {
          showSuccessBanner.value = true
        } else {
          showErrorDialog.value = true
        }
      }
    }
  }

  fun onSuccessBannerHide() {
    _goToNextScreen.value = true
  }
}
