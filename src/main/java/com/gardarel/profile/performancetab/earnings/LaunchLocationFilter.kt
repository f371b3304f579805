/*
 * Opens the location filter bottom sheet through navigationEvents, returning the user's selection
 * to handleAppliedFilter.
 */
package com.gardarel.profile.performancetab.earnings

private fun EarningsPageViewModel.launchLocationFilter() {
  // Null values become empty collections.
  val options = locationOptions.d() ?: emptyList()
  val appliedIds = appliedLocationFilters.d() ?: emptySet()
  navigationEvents.l(
    EarningsPageViewModel.ViewEvent.LaunchLocationFilterBottomSheet(options, appliedIds) { appliedLocationFilter ->
      handleAppliedFilter(appliedLocationFilter)
    }
  )
}
