/*
 * On click, copies the selected filter ids into the view model's filters state.
 */
package com.gardarel.earnings.transactions

class FilterButtonClickHandler(
    private val viewModel: TransactionsViewModel
) : Function0<Unit> {

    override fun invoke() {
        val selected = viewModel.selectedFilters.value.orEmpty()
        // Nothing selected yet: start from every row currently shown
        val ids = if (selected.isEmpty()) {
            // Ids go into a set, so duplicates collapse; with no rows loaded this yields an empty
            // set.
            viewModel.rows.value?.data.orEmpty().map(TransactionsViewModel.PayoutRow::id).toSet()
        } else {
            selected
        }
        viewModel.filters.value = ids
    }
}
