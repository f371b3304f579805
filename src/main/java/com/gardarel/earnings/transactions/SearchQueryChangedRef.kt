/*
 * Writes each new search text straight into the view model's query, without trimming or filtering.
 */
package com.gardarel.earnings.transactions

class SearchQueryChangedRef(
    private val viewModel: TransactionsViewModel,
) : (String) -> Unit {
  override fun invoke(viewModelSearchQuery: String) {
    viewModel.searchQuery.value = viewModelSearchQuery
  }
}
