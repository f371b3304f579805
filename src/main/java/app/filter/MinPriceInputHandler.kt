package app.filter

internal class MinPriceInputHandler(private val owner: StorageSizeFilters) : (String) -> Unit {
    /**
     * Updates the minimum length of the current filter from the entered text and clears the selected preset.
     */
    override fun invoke(minLength: String) {
        // Empty or non-numeric text gives null, which clears the minimum length on the filter.
        val newMinLength = minLength.toIntOrNull()
        owner.selectedPreset = null
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                minLength = newMinLength
            )
        )
    }
}
