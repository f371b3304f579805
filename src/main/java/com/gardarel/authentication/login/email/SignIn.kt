/*
 * Logs in with email and password, then saves the user to the session. It reports the outcome
 * through one of the model's three holders.
 */
package com.gardarel.authentication.login.email

import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success

private class SignIn(private val model: EmailLoginViewModel, private val email: String, private val password: String) {
  suspend operator fun invoke() {
    val result = model.authRepository.login(
      email = email,
      password = password,
      sessionToken = model.sessionStore.sessionToken(),
    )

    if (result is Success) {
      val user = result.data
      model.sessionManager.saveUser(user)
      // The user is saved before syncing, so a failed sync still leaves it in the session.
      if (model.userRepository.syncUser(user)) {
        model.signedInUser.value = user
      } else {
        model.userResult.value = result
      }
    } else if (result is Failure && result.message.contains("This email has not been verified.")) {
      model.unverifiedEmail.value = email
    } else {
      model.userResult.value = result
    }
  }
}
