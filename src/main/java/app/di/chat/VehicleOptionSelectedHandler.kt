/*
 * Keeps the stored vehicle-info list in step with the selected vehicle option. It removes
 * untouched entries of the previously selected type, records the new key, and then makes sure one
 * entry exists for that key. Filled-in entries of earlier types are kept, so the data the user
 * entered survives a switch.
 */
package app.di.chat

import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleOptionSelectedHandler(
    private val viewModel: StorageQuestionnaireViewModel
) : (VehicleOption) -> Unit {
    override fun invoke(option: VehicleOption) {
        val previousKey = viewModel.selectedVehicleOption.value
        val helper = viewModel.rentalQuestionnaireHelper

        // With no earlier selection, nothing is removed. For example, switching from "car" to
        // "truck" drops a car entry whose plate, make, model, year and color are all blank, but
        // keeps one that has a plate.
        if (previousKey != null) {
            val currentList = helper.getVehicleInfoList().toMutableList()
            val filtered = ArrayList<VehicleInfo>()
            for (item in currentList) {
                // An entry is dropped only if it has the previous type and all five fields are
                // blank.
                if (!(item.vehicleType == previousKey &&
                            item.licensePlateNumber.isBlank() && item.make.isBlank() &&
                            item.model.isBlank() && item.year.isBlank() &&
                            item.color.isBlank())
                ) {
                    filtered.add(item)
                }
            }
            // The filtered list is an ordered subset of the current list, so it is equal only when
            // nothing was dropped, and then the save is skipped.
            if (filtered != currentList) {
                helper.saveVehicleInfoList(filtered)
            }
        }

        viewModel.selectedVehicleOption.value = option.key

        // Add an empty entry for the selected vehicle type if none exists yet
        val key = option.key
        val currentInfoList = viewModel.rentalQuestionnaireHelper.getVehicleInfoList().toMutableList()
        val exists = currentInfoList.any { it.vehicleType == key }
        // Any existing entry of this type, filled or blank, blocks a second one, so each type gets
        // at most one placeholder from this handler.
        if (!exists) {
            val updated = currentInfoList.toMutableList()
            updated.add(VehicleInfo(key, "", "", "", "", ""))
            viewModel.rentalQuestionnaireHelper.saveVehicleInfoList(updated)
        }
    }
}
