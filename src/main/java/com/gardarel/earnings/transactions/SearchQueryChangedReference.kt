/*
 * Forwards each new query string unchanged into the view model's searchQuery LiveData.
 */
package com.gardarel.earnings.transactions

internal class SearchQueryChangedReference(
    private val receiver: HostPayoutsViewModel
) : (String) -> Unit {

    override fun invoke(query: String) {
        receiver.searchQuery.value = query
    }
}
