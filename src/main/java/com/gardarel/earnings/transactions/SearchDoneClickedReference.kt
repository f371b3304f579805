/*
 * Ends a search by clearing the query and then setting isSearchVisible to false.
 */
package com.gardarel.earnings.transactions

internal class SearchDoneClickedReference(
    private val receiver: HostPayoutsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.searchQuery.value = ""
        receiver.isSearchVisible.value = false
    }
}
