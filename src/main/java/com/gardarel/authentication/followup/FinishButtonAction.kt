/*
 * Finishes the sign-up follow-up step, with progress and failure reported through the view model's
 * finishResult. It may mark the user as a renter, then sends a profile update. Only a successful
 * profile update raises finishedEvent.
 */
package com.gardarel.authentication.followup

import com.gardarel.authentication.authprovider.showLoading
import com.gardarel.models.UserRoles.UserRole
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import core.AccountType

class FinishButtonAction(private val viewModel: AuthFollowUpViewModel) {
  suspend operator fun invoke() {
    // Failures later replace this same loading state, so one observer of finishResult sees both.
    showLoading(null, viewModel.finishResult)

    viewModel.accountType.value?.let { accountType ->
      viewModel.sessionManager.setAccountType(accountType)
    }

    // A null shouldUpdate compares unequal to true, so it skips the role update.
    if (viewModel.shouldUpdate == true) {
      val result = viewModel.userRepository.updateUserRole(userId = viewModel.args.userId, role = UserRole.RENTER, "true", "")
      // A failed role update ends the action, so the profile is never sent.
      if (result is Failure) {
        viewModel.finishResult.value = result.copy()
        return
      }
    }

    val result = viewModel.authRepository.updateProfile(
      versionCode = viewModel.appConfig.versionCode(),
      updateMap = mutableMapOf<String, String>().apply {
        // Each key is added only when its flag is set and its value is non-null, so the map can be
        // empty.
        if (viewModel.includePhone) {
          viewModel.phoneNumber.value?.let { phoneNumber ->
            put("phone_number", phoneNumber)
          }
        }
        if (viewModel.includeAccountType) {
          viewModel.accountType.value?.let { accountType ->
            when (accountType) {
              // For example, a Host yields the map entry is_host = "true".
              AccountType.Host -> put("is_host", "true")
              AccountType.Renter -> put("is_renter", "true")
            }
          }
        }
      },
    )
    // On success, finishResult keeps its loading state and finishedEvent is raised instead.
    when (result) {
      is Success -> {
        viewModel.finishedEvent.value = true
      }
      else -> {
        viewModel.finishResult.value = result
      }
    }
  }
}
