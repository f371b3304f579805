/*
 * Wraps one suspending call that refreshes the current user through the view model's repository.
 */
package app.profile.govtid

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdViewModel

class GovtIdUserRefreshCoroutine(private val viewModel: ProfileGovtIdViewModel) {
  suspend fun run() {
    viewModel.userRepository.refreshCurrentUser(true)
  }
}
