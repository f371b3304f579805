/*
 * Suspends while the user repository refreshes the current user.
 */
package app.referral2

private suspend fun loadUser(viewModel: ReferralV3Contract) {
    viewModel.userRepository.refreshCurrentUser(false)
}
