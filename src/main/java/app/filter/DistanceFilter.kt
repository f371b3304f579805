package app.filter

import android.content.res.Resources

/**
 * Distance filter for the search results.
 *
 * @param resources The app resources.
 * @param store A reference to the store which contains the current search filter values, and the method for updating them.
 */
internal class DistanceFilter(
    private val resources: Resources,
    private val store: FilterStateHolder
) {

    /**
     * Sets the search radius of the current filter; a selection at the end of the slider range clears it.
     */
    internal fun updateSelection(selectedDistance: Int) {
        // Sorting by size or price switches to the shorter slider range.
        val isSizeOrPriceSortBy = when (store.currentFilter?.sortBy) {
            "size", "price" -> true
            else -> false
        }
        val maxSearchRadius = if (isSizeOrPriceSortBy) sizePriceRange.last else distanceRange.last
        // A selection at or beyond the range end means no radius limit. For example, with a price
        // sort, 49 keeps searchRadius at 49 and 50 clears it. With any other sort, the cutoff is
        // 100.
        val nextValue = if (selectedDistance < maxSearchRadius) { selectedDistance } else { null }
        store.updateFilter(
            filter = store.currentFilter?.copy(
                searchRadius = nextValue
            )
        )
    }

    /**
     * Slider ranges: the smaller one applies when sorting by size or price.
     */
    private val distanceRange = IntRange(1, 100)
    /**
     * Both ranges start at 1. Only their last values are read here, as the cutoff for clearing the
     * radius.
     */
    private val sizePriceRange = IntRange(1, 50)

    /**
     * Represents the filters for the distance on the search results page.
     *
     * @property location The location text.
     * @property currentSelection Which distance to display as selected.
     * @property sliderRange The range of the slider.
     * @property onSelectionUpdated Action to be performed when the selection changes.
     */
    internal data class DistanceFilterData(
        val location: String,
        val currentSelection: Int,
        val sliderRange: IntRange,
        val onSelectionUpdated: (selectedDistance: Int) -> Unit,
    )
}
