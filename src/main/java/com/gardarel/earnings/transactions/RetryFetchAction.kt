/*
 * Restarts the fetch for the selected range: nothing happens without a range, otherwise loading is
 * set and CsvExportCoroutine launches in viewModelScope.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.review.Loading

class RetryFetchAction(
    private val viewModel: TransactionsViewModel,
) : () -> Unit {
    override fun invoke() {
        val range = viewModel.selectedRange.value ?: return
        viewModel.loadingState.value = Loading()
        viewModel.viewModelScope.launch(block = CsvExportCoroutine(range, viewModel, null))
    }
}
