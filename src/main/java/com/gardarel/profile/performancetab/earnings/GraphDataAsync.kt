/*
 * Skips loadGraphData entirely when currentGraphKey is blank; otherwise passes force through.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.graphDataAsync(force: Boolean) {
  val isBlank = currentGraphKey().isBlank()
  if (!isBlank) {
    loadGraphData(force)
  }
}
