package app.filter

internal class RangeSelectionHandler(private val owner: StorageSizeFilters) : (StorageSizeFilters.VehicleSizePreset) -> Unit {
    /**
     * Selects the preset and sets its width and length on the current filter.
     */
    override fun invoke(preset: StorageSizeFilters.VehicleSizePreset) {
        // The preset is recorded here, and typing a width or length afterwards clears it again.
        owner.selectedPreset = preset
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                minWidth = preset.minWidth,
                minLength = preset.minLength,
            )
        )
    }
}
