package app.filter

internal class MaxPriceInputHandler(private val owner: StorageSizeFilters) : (String) -> Unit {
    /**
     * Updates the minimum width of the current filter from the entered text and clears the selected preset.
     */
    override fun invoke(minWidth: String) {
        // Empty or non-numeric text gives null, which clears the minimum width on the filter.
        val newMinWidth = minWidth.toIntOrNull()
        owner.selectedPreset = null
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                minWidth = newMinWidth
            )
        )
    }
}
