/*
 * Switches search mode on and leaves the current query untouched.
 */
package com.gardarel.earnings.transactions

class SearchMenuClickedRef(
    private val viewModel: TransactionsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.isSearching.value = true
  }
}
