/*
 * Forwards the force flag unchanged to the view model's loadUserOrganization.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.userOrganizationAsync(force: Boolean) = loadUserOrganization(force)
