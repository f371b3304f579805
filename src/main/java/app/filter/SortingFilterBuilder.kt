package app.filter

import android.content.res.Resources
import com.gardarel.js.R

/**
 * Sorting options for the search results.
 *
 * @param resources The app resources.
 * @param store A reference to the store which contains the current search filter values, and the method for updating them.
 */
internal class SortingFilterBuilder(
    val resources: Resources,
    val store: FilterStateHolder
) {

    /**
     * List of options to select.
     */
    val sortOptions = lazy(SortOptionsProvider(this))

    /**
     * Default option to select.
     */
    val defaultOption = SelectionOption(
        name = resources.getString(R.string.recommended),
        sortByParamValue = null,
        sortDirectionParamValue = null,
    )

    /** The sorting filter of the store's current filter: its option, or the default one. */
    fun build(): SortingFilter {
        val filter = store.current()
        val options = sortOptions.value
        val selected = options.firstOrNull {
            it.sortByParamValue == filter?.sortBy && it.sortDirectionParamValue == filter?.sortDirection
        } ?: defaultOption
        return SortingFilter(
            currentSelectionText = selected.name,
            isApplied = selected != defaultOption,
            selectionOptions = options,
            quickFilterSelectionOptions = options.map { QuickFilterSelectionOption(it, it == selected) },
            onOptionClicked = SortOptionSelectionHandler(this),
        )
    }

    /**
     * Represents a sort list item.
     *
     * @property selectionOption The sort option data for that list item.
     * @property isSelected True when the list item is selected.
     */
    internal data class QuickFilterSelectionOption(
        val selectionOption: SelectionOption,
        val isSelected: Boolean,
    )

    /**
     * Represents the sorting filter for the search results page.
     *
     * @property currentSelectionText The current selection text to display in the filter pill.
     * @property isApplied True when this filter is applied.
     * @property selectionOptions The available sorting options.
     * @property quickFilterSelectionOptions The available sorting options with their selected state, used in the quick filter list.
     * @property onOptionClicked Action for a clicked option.
     */
    internal data class SortingFilter(
        val currentSelectionText: String,
        val isApplied: Boolean,
        val selectionOptions: List<SelectionOption>,
        val quickFilterSelectionOptions: List<QuickFilterSelectionOption>,
        val onOptionClicked: (SelectionOption) -> Unit,
    )

    /**
     * Represents a sort option.
     *
     * @property name Which option name to display.
     * @property sortByParamValue Which sort by param value to set based on the option being clicked.
     * @property sortDirectionParamValue Which sort direction param value to set based on the option being clicked.
     */
    internal data class SelectionOption(
        val name: String,
        val sortByParamValue: String?,
        val sortDirectionParamValue: String?,
    )
}
