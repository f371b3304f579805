package app.filter

import app.models.ListingStatuses
import app.filter.VehicleStorageFilter.ExposureOption

internal class ExposureOptionToggle(private val owner: VehicleStorageFilter) : (ExposureOption) -> Unit {
    /**
     * Adds the clicked exposure to the current filter or removes it from there.
     */
    override fun invoke(exposure: ExposureOption) {
        // With no filter or no exposures yet, the toggle starts from an empty set.
        val currentVehicleExposures = owner.store.currentFilter?.vehicleExposures ?: setOf()
        val newVehicleExposures = currentVehicleExposures.toMutableSet()
        // The option's selected flag holds its state before the click, so the new state is its
        // negation.
        val isSelected = !exposure.selected
        if (exposure.exposureParamValue == null) {
            // An option without its own param value toggles the indoor types as a group.
            if (isSelected) {
                newVehicleExposures.addAll(ListingStatuses.indoorTypes)
            } else {
                newVehicleExposures.removeAll(ListingStatuses.indoorTypes)
            }
        } else {
            if (isSelected) {
                newVehicleExposures.add(exposure.exposureParamValue)
            } else {
                newVehicleExposures.remove(exposure.exposureParamValue)
            }
        }
        // When the last exposure is removed, this stores an empty set rather than null.
        owner.store.updateFilter(
            filter = owner.store.currentFilter?.copy(
                vehicleExposures = newVehicleExposures,
            )
        )
    }
}
