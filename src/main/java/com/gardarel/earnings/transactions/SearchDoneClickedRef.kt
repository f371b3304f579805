/*
 * Ends search by clearing the query first, then turning searching off.
 */
package com.gardarel.earnings.transactions

class SearchDoneClickedRef(private val viewModel2: TransactionsViewModel) : () -> Unit {
  override fun invoke() {
    viewModel2.searchQuery.value = ""
    viewModel2.isSearching.value = false
  }
}
