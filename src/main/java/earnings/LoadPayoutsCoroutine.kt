/*
 * Reloads payouts by calling loadUser with forceRefresh set to true.
 */
package earnings

suspend fun EarningsViewModel.loadPayouts() {
    loadUser(forceRefresh = true)
}
