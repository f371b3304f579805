/*
 * Forwards the force flag unchanged to the view model's loadCurrentUser.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.currentUserAsync(force: Boolean) = loadCurrentUser(force)
