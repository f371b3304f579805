/*
 * Forwards the force flag unchanged to the view model's loadEarningsData.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.earningsDataAsync(force: Boolean) = loadEarningsData(force)
