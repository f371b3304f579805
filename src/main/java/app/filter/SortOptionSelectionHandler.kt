package app.filter

import app.filter.SortingFilterBuilder.SelectionOption

internal class SortOptionSelectionHandler(private val owner: SortingFilterBuilder) : (SelectionOption) -> Unit {
    /**
     * Sets the sort params of the selected option on the current filter.
     */
    override fun invoke(selectedOption: SelectionOption) {
        // Both params are always overwritten together, so choosing the default option clears sort
        // by and direction.
        owner.store.update(
            owner.store.current()?.copy(
                sortBy = selectedOption.sortByParamValue,
                sortDirection = selectedOption.sortDirectionParamValue
            )
        )
    }
}
