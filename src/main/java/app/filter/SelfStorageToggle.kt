package app.filter

internal class SelfStorageToggle(private val owner: VehicleStorageFilter) : () -> Unit {
    /**
     * Toggles the self storage option of the current filter and clears the vehicle exposures.
     */
    override fun invoke() {
        // A missing filter or unset flag counts as off, so the first toggle turns self storage on.
        val currentSelfStorageStatus = owner.store.currentFilter?.canStoreItems ?: false
        val newStatus = !currentSelfStorageStatus
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                vehicleExposures = null,
                canStoreItems = newStatus,
            )
        )
    }
}
