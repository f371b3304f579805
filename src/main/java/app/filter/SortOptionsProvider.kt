/*
 * Builds the fixed list of sort options that SortingFilterBuilder serves through its lazy
 * sortOptions, pairing localized names with sortBy and sortDirection param values. The owner's
 * default option comes first, then price, distance and size choices.
 */
package app.filter

import com.gardarel.js.R
import app.filter.SortingFilterBuilder.SelectionOption

/**
 * Passed to lazy(), so invoke runs once, on the first read of sortOptions, when
 * owner.defaultOption is already set.
 */
internal class SortOptionsProvider(private val owner: SortingFilterBuilder) : () -> List<SelectionOption> {
    /**
     * List of options to select.
     */
    override fun invoke(): List<SelectionOption> {
        // Closest leaves sortDirection null, so build selects it only when the filter's direction
        // is also null.
        return listOf(
            owner.defaultOption,
            SelectionOption(
                name = owner.resources.getString(R.string.price_low_to_high),
                sortByParamValue = "price",
                sortDirectionParamValue = "asc",
            ),
            SelectionOption(
                name = owner.resources.getString(R.string.price_high_to_low),
                sortByParamValue = "price",
                sortDirectionParamValue = "desc",
            ),
            SelectionOption(
                name = owner.resources.getString(R.string.closest),
                sortByParamValue = "distance",
                sortDirectionParamValue = null,
            ),
            SelectionOption(
                name = owner.resources.getString(R.string.size_small_to_big),
                sortByParamValue = "size",
                sortDirectionParamValue = "asc",
            ),
            SelectionOption(
                name = owner.resources.getString(R.string.size_big_to_small),
                sortByParamValue = "size",
                sortDirectionParamValue = "desc",
            ),
        )
    }
}
