/*
 * Refreshes the missed earning items with the given ids in the repository, then force-reloads
 * graph data before storing the repository's result in stripeDashboardLink.
 */
package com.gardarel.profile.performancetab.earnings

internal class RefreshMissedEarningItemBlock(
    private val viewModel: EarningsPageViewModel,
    private val ids: List<Int>,
) {
    suspend operator fun invoke() {
        val resource = viewModel.earningsRepository.refreshMissedEarningItems(ids)
        viewModel.loadGraphData(true)
        viewModel.stripeDashboardLink.value = resource
    }
}
