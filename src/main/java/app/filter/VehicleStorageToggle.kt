package app.filter

import app.models.ListingStatuses

internal class VehicleStorageToggle(private val owner: VehicleStorageFilter) : () -> Unit {
    /**
     * Toggles the vehicle storage option of the current filter and clears the self storage option.
     */
    override fun invoke() {
        // A missing filter or no exposures counts as off.
        val currentVehicleStorageStatus = owner.store.currentFilter?.hasExposures == true
        val newStatus = !currentVehicleStorageStatus
        // Turning vehicle storage on starts from the outdoor types, and self storage becomes unset
        // rather than false.
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                vehicleExposures = if (newStatus) ListingStatuses.outdoorTypes else null,
                canStoreItems = null,
            )
        )
    }
}
