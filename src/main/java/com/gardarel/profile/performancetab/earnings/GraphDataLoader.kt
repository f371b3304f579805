/*
 * Calls loadGraphData with force always true, without checking the graph key.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.loadGraphDataOnce() {
  loadGraphData(true)
}
