/*
 * Turns a one-argument group click into the section's two-argument handler call, so a picker that
 * reports only the clicked type still updates the right box.
 */
package com.gardarel.checkout.inventory

class GroupClickAction(
    private val groupHandlers: VehicleInventoryViewModel.VehicleSectionState.Visible,
    private val itemInfo: VehicleInventoryViewModel.VehicleBoxState.FilledBox,
) : (VehicleInventoryViewModel.VehicleType) -> Unit {
    override fun invoke(clickedGroup: VehicleInventoryViewModel.VehicleType) {
        // The stored box index is passed together with the clicked vehicle type, so selection
        // changes stay tied to this box.
        groupHandlers.onOperatingGroupSelectionChanged(
            itemInfo.index,
            clickedGroup
        )
    }
}
