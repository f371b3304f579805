/*
 * Checks whether the user already has the renter role. It publishes a loading state, then either
 * the error or a Boolean into loadResult.
 */
package com.gardarel.authentication.followup

import com.gardarel.authentication.authprovider.showLoading
import com.gardarel.models.UserRoles.UserRole
import com.gardarel.models.containsItems
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success

class LoadDataAction(private val viewModel: AuthFollowUpViewModel) {
  suspend operator fun invoke() {
    showLoading(null, viewModel.loadResult)
    val result = viewModel.userRepository.fetchRoles(userId = viewModel.args.userId, role = UserRole.RENTER)
    // A failed fetch publishes its error, not a false role.
    if (result is Failure) {
      viewModel.loadResult.value = Failure(result.message)
      return
    }
    // Data that is null or not a list counts as false.
    val isRenter = (result.data as List<*>?)?.containsItems ?: false
    viewModel.loadResult.value = Success(isRenter, Resource.Origin.Default)
  }
}
