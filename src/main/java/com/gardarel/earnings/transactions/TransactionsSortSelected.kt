/*
 * Sets the view model's events value to a ShowMessageEvent with the given index, replacing the
 * previous value.
 */
package com.gardarel.earnings.transactions

class TransactionsSortSelected(
    private val viewModel: TransactionsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.events.value = TransactionsViewModel.Event.ShowMessageEvent(index)
    }
}
