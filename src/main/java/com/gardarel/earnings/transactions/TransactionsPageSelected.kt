/*
 * Posts a ShareFileEvent carrying the selected index to the view model's events; for example,
 * index 2 sets ShareFileEvent(2).
 */
package com.gardarel.earnings.transactions

class TransactionsPageSelected(
    private val viewModel: TransactionsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.events.value = TransactionsViewModel.Event.ShareFileEvent(index)
    }
}
