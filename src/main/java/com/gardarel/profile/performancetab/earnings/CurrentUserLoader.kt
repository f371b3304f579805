/*
 * Calls the view model's loadCurrentUser with force always set to true.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.loadCurrentUserOnce() {
  loadCurrentUser(true)
}
