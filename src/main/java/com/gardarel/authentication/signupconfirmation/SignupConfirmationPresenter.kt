/*
 * ViewModel that turns the SSO account info into screen text and one-shot navigation events. The
 * view reads title and desc, and clicks emit on LiveEvent, which delivers each value once rather
 * than replaying it.
 */
package com.gardarel.authentication.signupconfirmation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.auth.SupportedSSO

class SignupConfirmationPresenter(
  private val ssoInfo: SSONewAccountInfo
) : ViewModel() {

  @StringRes
  val title = when (ssoInfo.sso) {
    SupportedSSO.Facebook -> R.string.no_acct_for_facebook_login
    SupportedSSO.Google -> R.string.no_acct_for_google_login
  }

  val desc = ssoInfo.email

  val continueAccountCreation = LiveEvent<SSONewAccountInfo>()
  val goBackToLoginOptions = LiveEvent<Boolean>()

  fun onCreateANewAccountClicked() {
    // Emits the same info this presenter was built with, for the view to pass on to account
    // creation.
    continueAccountCreation.value = ssoInfo
  }

  fun onTryAnotherLoginMethodClicked() {
    goBackToLoginOptions.value = true
  }
}
