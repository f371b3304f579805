/*
 * Reloads the earnings graph by calling loadEarningsGraph with forceRefresh set to true.
 */
package earnings

suspend fun EarningsViewModel.loadHistory() {
    loadEarningsGraph(forceRefresh = true)
}
